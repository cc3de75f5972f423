// Stand-in for the Google Mobile Ads (AdMob) SDK: an ad request, with nothing to target.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
