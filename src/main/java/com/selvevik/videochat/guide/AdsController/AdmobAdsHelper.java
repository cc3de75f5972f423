/*
 * Loads and shows Google Mobile Ads banners, interstitials and rewarded ads, keeping the loaded
 * full-screen ads and the load-finished flags in the static fields of Data so a later show call
 * can find them. Callers load first and show later: loadInter or loadReward stores the ad in Data,
 * and showInter or showReward shows it. When nothing is stored, the show method goes straight to
 * SplashActivity.nextScreen. Each show call therefore leads to nextScreen, through dismissal, a
 * failure to show, or having no ad at all. An empty id skips loading.
 */
package com.selvevik.videochat.guide.AdsController;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.selvevik.videochat.guide.SplashActivity;

public class AdmobAdsHelper {

    //For banner ads
    public void showBanner(String id, RelativeLayout relativeLayout, Context context) {
        // An empty id skips the banner entirely, so no view is added to the layout.
        if (id.equals("")) {
            return;
        }
        AdView mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(id);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner view is added to the layout right away, before any load result arrives. Both
        // callbacks set Data.isBannerLoaded to true, so the flag marks that the attempt has
        // finished, not that an ad is showing.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Data.isBannerLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.i("admobBanner", adError.toString());
                Data.isBannerLoaded = true;
            }
        });
        relativeLayout.addView(mAdView);
    }

    //For interstitial ads

    public void loadInter(String id, Context context) {
        // Data.count rises only when showInter shows a stored ad, so once one interstitial has
        // been shown, every later call skips loading. The flag is still set to true, as it would
        // be after a real load attempt.
        if (id.equals("") || Data.count > 0) {
            Data.isInterLoaded = true;
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Data.isInterLoaded = true;
                // The ad is kept in Data so that showInter can reach it later.
                Data.mInterstitialAd = interstitialAd;
                Data.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissal continues through nextScreen, using the context passed to
                        // loadInter rather than the activity that showed the ad.
                        new SplashActivity().nextScreen(context);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.i("admobInter", "The ad failed to show.");
                        new SplashActivity().nextScreen(context);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the stored ad once it is on screen keeps a second showInter
                        // from showing the same ad; that call goes straight to nextScreen instead.
                        Data.mInterstitialAd = null;
                        Log.i("admobInter", "The ad was shown.");
                    }
                });
                Log.i("admobInter", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the flag is still set and the stored ad is cleared, so showInter
                // falls through to nextScreen.
                Data.isInterLoaded = true;
                Log.i("admobInter", loadAdError.getMessage());
                Data.mInterstitialAd = null;
            }
        });
    }

    public void showInter(Activity activity) {
        if (Data.mInterstitialAd != null) {
            // The count goes up before show. With count at 1, the next loadInter returns without
            // loading anything.
            Data.count = Data.count + 1;
            Data.mInterstitialAd.show(activity);
        } else {
            new SplashActivity().nextScreen(activity);
        }

    }

    //For rewarded video ads

    public void loadReward(String id, Context context) {
        if (id.equals("")) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();

        // Unlike loadInter, no Data.count limit applies here, so a rewarded ad can be loaded any
        // number of times.
        RewardedAd.load(context, id,
                adRequest, new RewardedAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Data.isRewardLoaded = true;
                        Log.i("admobReward", loadAdError.getMessage());
                        Data.mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        Data.isRewardLoaded = true;
                        Log.i("admobReward", "Ad was loaded.");
                        Data.mRewardedAd = rewardedAd;
                        // The stored rewarded ad is cleared only on dismissal, not when it is
                        // shown, unlike the interstitial.
                        Data.mRewardedAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        Data.isRewardLoaded = true;
                                        Log.i("admobReward", "Ad failed " + adError.toString());
                                        new SplashActivity().nextScreen(context);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        Log.i("admobReward", "Ad was dismissed.");
                                        Data.mRewardedAd = null;
                                        new SplashActivity().nextScreen(context);
                                    }
                                });
                    }
                });
    }

    public void showReward(Activity activity) {
        if (Data.mRewardedAd != null) {
            // The reward listener is empty, so earning a reward changes nothing here. Navigation
            // continues only from the dismiss or failure callbacks set in loadReward.
            Data.mRewardedAd.show(
                    activity,
                    new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                        }
                    });
        } else {
            new SplashActivity().nextScreen(activity);
            Log.i("admobReward", "The rewarded ad wasn't ready yet.");
        }
    }
}
