// Stand-in for the MoPub SDK: a native ad request. It fills when the ad unit id is 32 hex digits
// and fails otherwise; the result is posted after the call returns. Nothing is fetched.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class MoPubNative {
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private FacebookAdRenderer renderer;

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void setLocalExtras(Map<String, Object> localExtras) {
        // The extras tune other networks' adapters; the stand-in has none.
    }

    public void registerAdRenderer(FacebookAdRenderer renderer) {
        this.renderer = renderer;
    }

    public void makeRequest() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId.matches("[0-9a-fA-F]{32}")) {
                    listener.onNativeLoad(new NativeAd(renderer, adUnitId));
                } else {
                    listener.onNativeFail(new NativeErrorCode("Invalid ad unit id: " + adUnitId));
                }
            }
        });
    }
}
