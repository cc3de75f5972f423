// Stand-in for the Google Mobile Ads (AdMob) SDK: the error of a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String adUnitId) {
        super(1, "Invalid ad unit id: " + adUnitId);
    }

    /** True when the id has AdMob's form, ca-app-pub-<digits>/<digits>, so a request fills. */
    public static boolean fills(String adUnitId) {
        return adUnitId.matches("ca-app-pub-\\d+/\\d+");
    }
}
