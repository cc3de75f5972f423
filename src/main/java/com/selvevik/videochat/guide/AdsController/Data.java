/*
 * Holds process-wide static state shared by the ad helper classes: ad unit ids and keys, SDK init
 * flags, loaded full-screen ad objects, a show counter, a retry counter, and per-format flags
 * recording that a load attempt has finished.
 */
package com.selvevik.videochat.guide.AdsController;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.tapjoy.TJPlacement;

import org.json.JSONObject;

public class Data {

    public static boolean isJsonLoaded = false;
    public static JSONObject advert = null;

    /**
     * Raised by AdmobAdsHelper.showInter each time it shows an interstitial. Once it is above
     * zero, AdmobAdsHelper.loadInter stops loading new ones.
     */
    public static int count = 0;

    //Global String
    public static String package_name = "";

    public static String url = "";

    //Unity Ads
    public static String unityGameID =  "";
    public static boolean unityInit = false;

    //Tapjoy
    public static boolean tapjoyInit = false;
    public static TJPlacement p = null;
    public static String tapKey = "";

    //Vungle
    public static String vungleId = "";

    //Ironsource
    public static String iSourceKey = "";
    /**
     * Set by IronsourceAdsHelper.ironSourceSdkInit right after IronSource.init, without waiting
     * for any callback.
     */
    public static boolean ironsourceInit = false;
    public static IronSourceBannerLayout simpleIsBanner = null;

    //Admob

    public static String admobAppId = "";

    //Facebook

    public static String bannerId =  "";
    public static String interId = "";
    public static String nativeId =  "";
    public static String rewardId =  "";

    //Applovin

    public static String applovinSdkId = "";

    /**
     * Set by ApplovinAdsHelper.loadInter, and read by its showInter and by the listener's reload
     * calls.
     */
    public static MaxInterstitialAd interstitialAd = null;
    public static MaxRewardedAd maxRewardedAd = null;

    /**
     * Backoff exponent shared by the MAX interstitial and rewarded listeners: each load failure
     * adds one and each successful load resets it to zero.
     */
    public static int retryAttempt = 0;
    /**
     * Set to true only from the AppLovin SDK-initialized callback.
     */
    public static boolean applovinInit = false;

    //Admob

    public static InterstitialAd mInterstitialAd = null;

    /**
     * Cleared when the rewarded ad is dismissed or fails to load.
     */
    public static RewardedAd mRewardedAd = null;

    //Custom Ads
    public static String bannerAdvert = "";
    public static String interAdvert = "";
    public static String nativeAdvert = "";
    public static String rewardAdvert = "";

    //Mopub
    public static boolean mopubInit = false;

    //InMobi
    public static String inmobiId = "";
    public static String replaceReward = "";
    public static String customAdsUrl = "";

    /**
     * All four flags start true. The helpers set them true when a load succeeds or fails, and only
     * IronsourceAdsHelper sets one to false, on an interstitial load failure.
     */
    public static boolean isBannerLoaded = true;
    public static boolean isInterLoaded = true;
    public static boolean isRewardLoaded = true;
    public static boolean isNativeLoaded = true;

}
