// Stand-in for the AppLovin MAX SDK: a banner view. A filled banner shows the word "Ad" on a
// solid green placeholder; nothing is fetched.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends TextView {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * A fill depends only on the id being 16 hex digits, with no request made, unlike the SDK; no
     * listener set means a throw in this stub.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MaxError.fills(adUnitId)) {
                    setText("Ad");
                    setGravity(Gravity.CENTER);
                    setTextColor(Color.WHITE);
                    setBackgroundColor(0xFF2E7D32);
                    listener.onAdLoaded(new MaxAd());
                } else {
                    listener.onAdLoadFailed(adUnitId, new MaxError("MaxError -5001: invalid ad unit id " + adUnitId));
                }
            }
        });
    }
}
