/*
 * Loads and shows AppLovin MAX banners, interstitials and rewarded ads, initialising the AppLovin
 * SDK on first use and keeping the full-screen ad objects, the init flag and a retry counter in
 * Data. Each load method checks Data.applovinInit. The banner path leaves all work to the
 * SDK-initialized callback, which calls loadBanner again, while the interstitial and rewarded
 * paths start init and carry on loading at once. Full-screen ads reload after being hidden or
 * failing to display, and retry failed loads with exponential backoff. The show methods call
 * nextScreen when no ad is ready, and the listeners call it when an ad is hidden or fails to
 * display.
 */
package com.selvevik.videochat.guide.AdsController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.selvevik.videochat.guide.SplashActivity;

import java.util.concurrent.TimeUnit;

public class ApplovinAdsHelper {

    public void loadBanner(String id, ViewGroup viewGroup, Activity activity, Context context) {
        // An empty id ends the call before any SDK init is started.
        if (id.equals("")) {
            return;
        }
        // Before the SDK is ready, no banner is built here. applovinInit calls loadBanner again
        // from its callback, when the flag is true and the else branch runs.
        if (!Data.applovinInit) {
            applovinInit(id, viewGroup, activity, context);
        } else {
            MaxAdView adView = new MaxAdView(id, activity);

            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // Both onAdLoaded and onAdLoadFailed set isBannerLoaded to true, so the flag
                    // records a finished attempt rather than a visible banner.
                    Data.isBannerLoaded = true;
                    Log.i("maxBanner", "Ready");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Data.isBannerLoaded = true;
                    Log.i("maxBanner", error.getAdLoadFailureInfo());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Log.i("maxBanner", error.getAdLoadFailureInfo());
                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }

                @Override
                public void onAdExpanded(MaxAd ad) {

                }
            });

            // Stretch to the width of the screen
            int width = ViewGroup.LayoutParams.MATCH_PARENT;

            // Get the adaptive banner height.
            int heightDp = AppLovinSdkUtils.isTablet(context) ? 90 : 50;
            // The height is 90 dp on a tablet and 50 dp otherwise, and dpToPx scales it by screen
            // density, so 50 dp at density 2.0 gives 100 px.
            int heightPx = AppLovinSdkUtils.dpToPx(context, heightDp);

            // The gravity takes effect where the parent honours FrameLayout params, placing the
            // full-width banner at the bottom, centred.
            adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            adView.setBackgroundColor(Color.WHITE);

            viewGroup.addView(adView);
            adView.loadAd();
        }
    }

    public void loadInter(String id, Activity activity, Context context) {
        if (id.equals("")) {
            return;
        }
        // Unlike loadBanner, this does not return after starting init: the ad is created and
        // loaded now. When the SDK reports ready, the callback calls loadInter again, which
        // replaces Data.interstitialAd with a new instance and loads that one.
        if (!Data.applovinInit) {
            applovinInit(id, activity, context);
        }

        Data.interstitialAd = new MaxInterstitialAd(id, activity);
        Data.interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.i("maxInter", "Ready");
                // A successful load resets the backoff counter. Data.retryAttempt is shared with
                // the rewarded listener, so a success of either format resets the delay for both.
                Data.retryAttempt = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // After the ad closes, navigation moves on and the same instance starts loading
                // the next ad, so a later showInter can find one ready.
                new SplashActivity().nextScreen(context);
                Data.interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.i("maxInter", error.getAdLoadFailureInfo());
                Data.retryAttempt++;
                // The delay is 2 to the power of the attempt count, with the exponent capped at 6.
                // The first failure waits 2 s (2000 ms), the third 8 s, and the sixth and every
                // later one 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, Data.retryAttempt)));
                // new Handler() uses the looper of the thread running this callback, and the retry
                // reloads whatever Data.interstitialAd holds when it fires.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Data.interstitialAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.i("maxInter", error.getAdLoadFailureInfo());
                // A failed display moves on, then reloads at once, without backoff.
                new SplashActivity().nextScreen(context);
                Data.interstitialAd.loadAd();
            }
        });
        Data.interstitialAd.loadAd();
    }

    public void showInter(Activity activity) {
        // Data.interstitialAd must have been created by loadInter first. isReady is false while a
        // load or a backoff retry is still pending, and in that case nextScreen runs at once.
        if (Data.interstitialAd.isReady()) {
            Data.interstitialAd.showAd();
        } else {
            new SplashActivity().nextScreen(activity);
            Log.i("maxInter", "The interstitial ad wasn't ready yet.");
        }
    }

    public void loadReward(String id, Activity activity, Context context) {
        if (id.equals("")) {
            return;
        }
        if (!Data.applovinInit) {
            // The rewarded path uses the init overload that only sets the flag, so loading goes on
            // here without a second call from the callback.
            applovinInit(context);
        }

        // Unlike the interstitial, which is constructed fresh, the rewarded ad comes from the
        // static getInstance factory for this id.
        Data.maxRewardedAd = MaxRewardedAd.getInstance(id, activity);
        Data.maxRewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.i("maxReward", "Ready");
                Data.retryAttempt = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Here the reload starts before nextScreen, the reverse of the interstitial
                // listener. Both end with a new load under way.
                Data.maxRewardedAd.loadAd();
                new SplashActivity().nextScreen(context);
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.i("maxReward", error.getAdLoadFailureInfo());
                Data.retryAttempt++;
                // This uses the same backoff and the same shared counter. After one interstitial
                // failure and one rewarded failure the counter is 2, so this retry waits 4 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, Data.retryAttempt)));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Data.maxRewardedAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.i("maxReward", error.getAdLoadFailureInfo());
                Data.maxRewardedAd.loadAd();
                new SplashActivity().nextScreen(context);
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {

            }

            // Rewards arrive here but are not acted on. Only the hide and display-failure
            // callbacks lead on to nextScreen.
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {

            }
        });
        Data.maxRewardedAd.loadAd();
    }

    public void showReward(Activity activity) {
        // Data.maxRewardedAd must have been set by loadReward. When no ad is ready, the method
        // moves on without showing one.
        if (Data.maxRewardedAd.isReady()) {
            Data.maxRewardedAd.showAd();
        } else {
            new SplashActivity().nextScreen(activity);
            Log.i("maxReward", "The rewarded ad wasn't ready yet.");
        }
    }

    /**
     * The three overloads differ only in what runs once the SDK reports ready: this one loads the
     * banner, the next loads the interstitial, and the last only sets the flag.
     */
    public void applovinInit(String adUnit, ViewGroup rootView, Activity activity, Context context) {
        // The flag turns true only inside the callback, so calls made while init is still running
        // pass this check and call initializeSdk again.
        if (!Data.applovinInit) {
            AppLovinSdk.getInstance(context).setMediationProvider("max");
            AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    // AppLovin SDK is initialized, start loading ads
                    Data.applovinInit = true;
                    // Re-entering loadBanner with the flag now true builds and loads the banner
                    // view.
                    loadBanner(adUnit, rootView, activity, context);
                }
            });
        }
    }

    public void applovinInit(String adUnit, Activity activity, Context context) {
        if (!Data.applovinInit) {
            AppLovinSdk.getInstance(context).setMediationProvider("max");
            AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    // AppLovin SDK is initialized, start loading ads
                    Data.applovinInit = true;
                    // Re-entering loadInter with the flag set skips init and creates and loads a
                    // fresh interstitial.
                    loadInter(adUnit, activity, context);
                }
            });
        }
    }

    public void applovinInit(Context context) {
        if (!Data.applovinInit) {
            AppLovinSdk.getInstance(context).setMediationProvider("max");
            AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    Data.applovinInit = true;
                }
            });
        }
    }
}
