/*
 * Loads and shows ironSource banners, interstitials and rewarded videos through the static
 * IronSource API, with the init flag and the banner layout kept in Data. Each public load method
 * either initialises the SDK or, once Data.ironsourceInit is true, installs the listener and
 * loads. The first call therefore only initialises, and a second call is needed to load anything.
 * Because the flag is set synchronously right after IronSource.init, that second call can come
 * immediately. Show methods check readiness through IronSource and fall back to nextScreen, and
 * the close and show-failure callbacks also lead to nextScreen.
 */
package com.selvevik.videochat.guide.AdsController;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.selvevik.videochat.guide.SplashActivity;

public class IronsourceAdsHelper {

    public void loadBanner(Activity activity, RelativeLayout relativeLayout, String key) {
        // The first call only initialises the SDK and returns without creating a banner.
        if (!Data.ironsourceInit) {
            ironSourceSdkInit(activity, key);
        } else {
            showBanner(activity, relativeLayout);
        }
    }

    private void showBanner(Activity activity, RelativeLayout relativeLayout) {
        // The banner layout is stored in Data.simpleIsBanner, replacing any earlier one.
        Data.simpleIsBanner = IronSource.createBanner(activity, ISBannerSize.SMART);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Index 0 puts the banner first among the layout's children, at full width with its own
        // height.
        relativeLayout.addView(Data.simpleIsBanner, 0, layoutParams);
        Data.simpleIsBanner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // Both load callbacks set isBannerLoaded to true, so the flag marks a finished
                // attempt.
                Data.isBannerLoaded = true;
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                Data.isBannerLoaded = true;
                Log.i("BannerIron", error.getErrorMessage());
            }

            @Override
            public void onBannerAdClicked() {
            }

            @Override
            public void onBannerAdScreenPresented() {
            }

            @Override
            public void onBannerAdScreenDismissed() {
            }

            @Override
            public void onBannerAdLeftApplication() {
            }
        });
        // Loading starts only after the listener is attached, so both outcomes reach it.
        IronSource.loadBanner(Data.simpleIsBanner);
    }

    public void loadInter(Activity activity, String key) {
        if (!Data.ironsourceInit) {
            ironSourceSdkInit(activity, key);
        } else {
            initInter(activity);
        }
    }

    private void initInter(Activity activity) {
        // The listener is set on the static IronSource API, not on an ad object.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                Data.isInterLoaded = true;
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                // A failed load sets isInterLoaded to false here, while a ready ad sets it to
                // true.
                Data.isInterLoaded = false;
                Log.i("ironSourceInter", ironSourceError.toString());
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                // Closing the ad moves on through nextScreen, using the activity passed to
                // loadInter.
                new SplashActivity().nextScreen(activity);
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                Log.i("ironSourceInter", ironSourceError.toString());
                new SplashActivity().nextScreen(activity);
            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
        IronSource.loadInterstitial();
    }

    public void showInter(Activity activity) {
        if (IronSource.isInterstitialReady()) {
            // The ad is shown under the placement name DefaultInterstitial.
            IronSource.showInterstitial("DefaultInterstitial");
        } else {
            new SplashActivity().nextScreen(activity);
            Log.i("ironSourceInter", "Interstitial is not ready!");
        }
    }

    public void loadReward(Activity activity, String key) {
        if (!Data.ironsourceInit) {
            ironSourceSdkInit(activity, key);
        } else {
            initReward(activity);
        }
    }

    private void initReward(Activity activity) {
        // Only the listener is installed here. No load call is made, and the availability callback
        // reports when a video can be shown.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            /**
             * Invoked when the RewardedVideo ad view has opened.
             * Your Activity will lose focus.
             */
            @Override
            public void onRewardedVideoAdOpened() {
            }

            /**
             * Invoked when the RewardedVideo ad view is about to be closed.
             * Your activity will now regain its focus.
             */
            @Override
            public void onRewardedVideoAdClosed() {
                new SplashActivity().nextScreen(activity);
            }

            /**
             * Invoked when there is a change in the ad availability status.
             *
             * @param available - value will change to true when rewarded videos are *available.
             *                  You can then show the video by calling showRewardedVideo().
             *                  Value will change to false when no videos are available.
             */
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                // Only a true value updates the flag; losing availability leaves it as it was.
                if (available) {
                    Data.isRewardLoaded = true;
                }
            }

            @Override
            public void onRewardedVideoAdStarted() {
            }

            @Override
            public void onRewardedVideoAdEnded() {
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {
                Log.i("ironSourceReward", error.toString());
                new SplashActivity().nextScreen(activity);
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
            }
        });
    }

    public void showReward(Activity activity) {
        if (IronSource.isRewardedVideoAvailable()) {
            // The video is shown without a placement name. A close or a show failure then leads to
            // nextScreen through the listener from initReward.
            IronSource.showRewardedVideo();
        } else {
            new SplashActivity().nextScreen(activity);
            Log.i("ironSourceReward", "Rewarded video is not ready!");
        }
    }

    public void ironSourceSdkInit(Activity activity, String key) {

        // The same flag is set at the end of this method, so only the first call reaches
        // IronSource.init.
        if (Data.ironsourceInit)
            return;

        // Be sure to initialize the SDK only once
        IronSource.init(activity, key, IronSource.AD_UNIT.BANNER,
                IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);

        IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");
        IronSource.setMetaData("AdMob_TFCD", "true");
        IronSource.setMetaData("AdMob_TFUA", "true");
        // The flag is set without waiting for a completion callback, so the next load call goes
        // straight to loading.
        Data.ironsourceInit = true;
    }
}
