// Stand-in for the AppLovin MAX SDK: an interstitial. It is ready only after a fill; showing it
// reports displayed, then hidden, as if the user closed it at once, and it is not ready again
// until a new load fills. Over a finishing activity the display fails.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    Activity activity;
    private final MaxAd ad = new MaxAd();
    MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = MaxError.fills(adUnitId);
                if (ready) {
                    listener.onAdLoaded(ad);
                } else {
                    listener.onAdLoadFailed(adUnitId, new MaxError("MaxError -5001: invalid ad unit id " + adUnitId));
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    listener.onAdDisplayFailed(ad, new MaxError("MaxError -23: the activity is finishing"));
                    return;
                }
                listener.onAdDisplayed(ad);
                reward(ad);
                listener.onAdHidden(ad);
            }
        });
    }

    void reward(MaxAd ad) {
    }
}
