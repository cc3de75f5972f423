/*
 * Reads the ad settings once per process from the advert.json asset into the static Data fields,
 * then picks one network (admob, applovin or ironsource) and one full-screen kind, interstitial or
 * rewarded. It starts MoPub, then that network's banner and full-screen load, all during onCreate.
 * A main-looper task posted for 3000 ms later shows the chosen ad from the same helper that loaded
 * it. When the id is empty or the network is unknown, that task starts MainActivity directly.
 */
package com.selvevik.videochat.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RelativeLayout;

import com.selvevik.videochat.guide.AdsController.AdmobAdsHelper;
import com.selvevik.videochat.guide.AdsController.ApplovinAdsHelper;
import com.selvevik.videochat.guide.AdsController.Data;
import com.selvevik.videochat.guide.AdsController.IronsourceAdsHelper;
import com.selvevik.videochat.guide.AdsController.MopubAdsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The launcher: reads the ad settings, starts the chosen network's banner and full-screen ad,
 * and shows that ad 3 s later. The ad's closing, or its absence, leads on to MainActivity.
 */
public class SplashActivity extends Activity {

    /**
     * One helper per network is kept in a field, so the delayed task calls show on the same
     * instance that ran the load.
     */
    private final AdmobAdsHelper admob = new AdmobAdsHelper();
    private final ApplovinAdsHelper applovin = new ApplovinAdsHelper();
    private final IronsourceAdsHelper ironsource = new IronsourceAdsHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The flag limits the asset read to the first launch in the process; later launches reuse
        // Data.advert, which also lets tests put their own settings there first.
        if (!Data.isJsonLoaded) {
            try (InputStream in = getAssets().open("advert.json")) {
                Data.advert = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                // A missing or malformed asset is only logged: the empty object makes every
                // optString below give "", so no network matches and MainActivity follows the
                // wait.
                Log.i("splash", e.toString());
                Data.advert = new JSONObject();
            }
            Data.isJsonLoaded = true;
        }
        // optString returns "" for a missing key rather than null, so the equals calls below never
        // meet null.
        Data.bannerId = Data.advert.optString("bannerId");
        Data.interId = Data.advert.optString("interId");
        Data.rewardId = Data.advert.optString("rewardId");
        Data.nativeId = Data.advert.optString("nativeId");
        Data.iSourceKey = Data.advert.optString("iSourceKey");
        Data.replaceReward = Data.advert.optString("replaceReward");
        final String network = Data.advert.optString("network");
        // Only the string "true" picks the rewarded ad; optString also turns a JSON true into
        // "true", while any other value or a missing key keeps the interstitial.
        final boolean reward = Data.replaceReward.equals("true");
        // ironSource uses its app key as the id for both kinds, while the other networks use the
        // unit id of the chosen kind. Example: {network: admob, replaceReward: 'true'} with no
        // rewardId gives id "", so nothing loads and the task goes straight on.
        final String id = network.equals("ironsource") ? Data.iSourceKey
                : reward ? Data.rewardId : Data.interId;

        // MoPub is started whatever the network, even an unknown one, ahead of the native banner
        // on MainActivity.
        new MopubAdsHelper().mopubSdkInit(this, Data.nativeId);
        RelativeLayout banner = findViewById(R.id.banner_container);
        if (network.equals("admob")) {
            admob.showBanner(Data.bannerId, banner, this);
            if (reward) {
                admob.loadReward(id, this);
            } else {
                admob.loadInter(id, this);
            }
        } else if (network.equals("applovin")) {
            applovin.loadBanner(Data.bannerId, banner, this, this);
            if (reward) {
                applovin.loadReward(id, this, this);
            } else {
                applovin.loadInter(id, this, this);
            }
        } else if (network.equals("ironsource")) {
            ironsource.ironSourceSdkInit(this, id);
            ironsource.loadBanner(this, banner, id);
            if (reward) {
                ironsource.loadReward(this, id);
            } else {
                ironsource.loadInter(this, id);
            }
        }

        // Posted on the main looper and never cancelled, the task runs even if the splash has
        // finished meanwhile. It reads only the captured network, reward and id, so later changes
        // to Data do not change the branch taken.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = SplashActivity.this;
                // The empty id is checked first, because with no id nothing was loaded and no show
                // call could succeed.
                if (id.equals("")) {
                    nextScreen(activity);
                } else if (network.equals("admob") && reward) {
                    admob.showReward(activity);
                } else if (network.equals("admob")) {
                    admob.showInter(activity);
                } else if (network.equals("applovin") && reward) {
                    applovin.showReward(activity);
                } else if (network.equals("applovin")) {
                    applovin.showInter(activity);
                } else if (network.equals("ironsource") && reward) {
                    ironsource.showReward(activity);
                } else if (network.equals("ironsource")) {
                    ironsource.showInter(activity);
                } else {
                    // An unknown or missing network loaded no ad, so the only step left is
                    // MainActivity.
                    nextScreen(activity);
                }
            }
        }, 3000);
    }

    /**
     * The splash is not finished here, so it stays below MainActivity in the back stack.
     */
    public void nextScreen(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
