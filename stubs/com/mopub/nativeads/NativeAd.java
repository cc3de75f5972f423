// Stand-in for the MoPub SDK: a filled native ad, its content and the renderer that shows it.
package com.mopub.nativeads;

public class NativeAd {
    final FacebookAdRenderer renderer;
    final String title = "Native ad";
    final String text;
    final String sponsored = "Sponsored";
    final String callToAction = "Learn more";

    NativeAd(FacebookAdRenderer renderer, String adUnitId) {
        this.renderer = renderer;
        this.text = "Ad unit " + adUnitId;
    }
}
