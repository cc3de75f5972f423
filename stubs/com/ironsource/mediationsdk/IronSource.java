// Stand-in for the ironSource SDK. Loads fill when init was given an app key of hex digits, and
// fail otherwise, before init too; results are posted after the call returns. After a good init
// with REWARDED_VIDEO, a rewarded video becomes available by itself. Showing an ad reports it
// opened and closed, as if the user closed it at once; once init's activity is finishing, it fails.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;

public class IronSource {
    public enum AD_UNIT { BANNER, INTERSTITIAL, REWARDED_VIDEO }

    private static Activity activity;
    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;

    private static boolean fills() {
        return appKey != null && appKey.matches("[0-9a-fA-F]+");
    }

    private static IronSourceError showError() {
        return new IronSourceError(509, "The activity is finishing.");
    }

    private static IronSourceError loadError() {
        return new IronSourceError(508, "Init failed: invalid app key " + appKey);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void init(Activity activity, String key, AD_UNIT... adUnits) {
        IronSource.activity = activity;
        appKey = key;
        rewardedVideoAvailable = false;
        if (fills() && Arrays.asList(adUnits).contains(AD_UNIT.REWARDED_VIDEO)) {
            post(new Runnable() {
                @Override
                public void run() {
                    rewardedVideoAvailable = true;
                    if (rewardedVideoListener != null) {
                        rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
                    }
                }
            });
        }
    }

    public static void setMetaData(String key, String value) {
        // The stand-in mediates no other network, so these settings change nothing.
    }

    /**
     * The size argument is ignored in this stub, while the real SDK sizes the banner from it.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        post(new Runnable() {
            @Override
            public void run() {
                if (fills()) {
                    banner.setText("Ad");
                    banner.setGravity(Gravity.CENTER);
                    banner.setTextColor(Color.WHITE);
                    banner.setBackgroundColor(0xFF6A1B9A);
                    banner.listener.onBannerAdLoaded();
                } else {
                    banner.listener.onBannerAdLoadFailed(loadError());
                }
            }
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        post(new Runnable() {
            @Override
            public void run() {
                interstitialReady = fills();
                if (interstitialReady) {
                    interstitialListener.onInterstitialAdReady();
                } else {
                    interstitialListener.onInterstitialAdLoadFailed(loadError());
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * The placement name is ignored in this stub, while the real SDK applies that placement's
     * settings.
     */
    public static void showInterstitial(String placementName) {
        interstitialReady = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    interstitialListener.onInterstitialAdShowFailed(showError());
                    return;
                }
                interstitialListener.onInterstitialAdOpened();
                interstitialListener.onInterstitialAdShowSucceeded();
                interstitialListener.onInterstitialAdClosed();
            }
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        rewardedVideoAvailable = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    rewardedVideoListener.onRewardedVideoAdShowFailed(showError());
                    return;
                }
                rewardedVideoListener.onRewardedVideoAdOpened();
                rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
                rewardedVideoListener.onRewardedVideoAdClosed();
                rewardedVideoListener.onRewardedVideoAvailabilityChanged(false);
            }
        });
    }
}
