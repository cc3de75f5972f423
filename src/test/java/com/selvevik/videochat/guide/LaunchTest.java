/*
 * Robolectric tests that run SplashActivity through each network's banner, full-screen ad and move
 * to MainActivity, then check AppLovin's retry back-off and the MoPub native banner on
 * MainActivity. Every test starts from reset(), because Data is static and keeps its flags between
 * tests in one process. launch() either puts given settings into Data.advert or leaves the shipped
 * asset to be read. Time moves only through the main looper's shadow: idle() runs tasks that are
 * due now, and idleFor advances the clock, so the 3 s wait and the retry delays fire when a test
 * asks.
 */
package com.selvevik.videochat.guide;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvevik.videochat.guide.AdsController.AdmobAdsHelper;
import com.selvevik.videochat.guide.AdsController.ApplovinAdsHelper;
import com.selvevik.videochat.guide.AdsController.Data;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * These ids have the forms the ad classes here fill: ADMOB matches ca-app-pub-digits/digits
     * and MAX is 16 hex digits.
     */
    static final String ADMOB = "ca-app-pub-1234/5678";
    static final String MAX = "0123456789abcdef";

    @Before
    public void reset() {
        // Clearing isJsonLoaded makes launch(null) read the asset again, and the other fields go
        // back to the state of a fresh process.
        Data.isJsonLoaded = false;
        Data.count = 0;
        Data.mInterstitialAd = null;
        Data.applovinInit = false;
        Data.interstitialAd = null;
        Data.retryAttempt = 0;
        Data.ironsourceInit = false;
        Data.mopubInit = false;
        Data.nativeId = "";
    }

    /** Starts the splash with these ad settings, or the shipped ones when null. */
    private SplashActivity launch(String settings) throws Exception {
        // Setting the flag together with the settings makes the splash skip the asset. org.json is
        // lenient, so unquoted keys and values such as {network: admob} parse.
        if (settings != null) {
            Data.isJsonLoaded = true;
            Data.advert = new JSONObject(settings);
        }
        // setup() runs onCreate through onResume. The following idle() runs the posted load and
        // init callbacks, but not the 3000 ms task, which is not yet due.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return splash;
    }

    private static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String banner(Activity splash) {
        RelativeLayout container = splash.findViewById(R.id.banner_container);
        // Gives "Ad" for a filled banner, or null when nothing was added to the container.
        return container.getChildCount() == 0 ? null : ((TextView) container.getChildAt(0)).getText().toString();
    }

    /** Asserts that MainActivity starts only when the 3 s wait ends, and returns its intent. */
    private static Intent mainAfterWait(Activity splash) {
        // Nothing may start before the wait ends. idleFor(3000) then fires the splash task and
        // whatever the shown ad posts, after which MainActivity must be the next started activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    // AdMob

    @Test
    public void admobLaunchShowsBannerThenInterstitialThenMain() throws Exception {
        SplashActivity splash = launch(null);
        assertEquals("Ad", banner(splash));
        mainAfterWait(splash);
        assertTrue(logs("admobInter").contains("The ad was shown."));
    }

    @Test
    public void admobReplaceRewardShowsRewardedAdThenMain() throws Exception {
        SplashActivity splash = launch("{network: admob, rewardId: '" + ADMOB + "', replaceReward: 'true'}");
        mainAfterWait(splash);
        assertTrue(logs("admobReward").contains("Ad was dismissed."));
    }

    @Test
    public void admobEmptyIdsShowNothingAndMainFollowsTheWait() throws Exception {
        // With no ids, the banner gets no fill and id is "", so the task goes straight to
        // MainActivity.
        SplashActivity splash = launch("{network: admob}");
        assertNull(banner(splash));
        mainAfterWait(splash);
    }

    @Test
    public void admobMalformedInterstitialIdFailsAndMainFollowsTheWait() throws Exception {
        // Here id is "bad", not empty, so the task calls showInter with nothing loaded, and the
        // test requires MainActivity to follow all the same.
        SplashActivity splash = launch("{network: admob, interId: bad}");
        assertTrue(logs("admobInter").contains("Invalid ad unit id: bad"));
        mainAfterWait(splash);
    }

    @Test
    public void admobInterstitialIsRequestedOncePerProcess() throws Exception {
        SplashActivity splash = launch(null);
        // The launch's interstitial has been shown by now; the second loadInter is expected not to
        // fetch again, so the ad stays null while isInterLoaded stays true.
        idleFor(3000);
        new AdmobAdsHelper().loadInter(ADMOB, splash);
        shadowOf(getMainLooper()).idle();
        assertNull(Data.mInterstitialAd);
        assertTrue(Data.isInterLoaded);
    }

    // AppLovin

    @Test
    public void applovinLaunchShowsBannerThenInterstitialThenMain() throws Exception {
        SplashActivity splash = launch("{network: applovin, bannerId: '" + MAX + "', interId: '" + MAX + "'}");
        assertEquals("Ad", banner(splash));
        mainAfterWait(splash);
        assertFalse(logs("maxInter").contains("The interstitial ad wasn't ready yet."));
    }

    @Test
    public void applovinReplaceRewardShowsRewardedAdThenMain() throws Exception {
        SplashActivity splash = launch("{network: applovin, rewardId: '" + MAX + "', replaceReward: 'true'}");
        mainAfterWait(splash);
        assertFalse(logs("maxReward").contains("The rewarded ad wasn't ready yet."));
    }

    @Test
    public void applovinFailedLoadBacksOffAndAFillResetsTheCount() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ApplovinAdsHelper helper = new ApplovinAdsHelper();
        Data.applovinInit = true;
        helper.loadInter("bad", activity, activity);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, Data.retryAttempt);
        idleFor(1999);
        assertEquals(1, Data.retryAttempt);
        idleFor(1);
        assertEquals(2, Data.retryAttempt);
        idleFor(3999);
        assertEquals(2, Data.retryAttempt);
        idleFor(1);
        assertEquals(3, Data.retryAttempt);
        helper.loadInter(MAX, activity, activity);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, Data.retryAttempt);
    }

    @Test
    public void applovinLoadRewardBeforeInitLoadsNoInterstitial() throws Exception {
        // Before AppLovin is initialised, loadReward is expected to initialise it and not to load
        // an interstitial instead.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new ApplovinAdsHelper().loadReward(MAX, activity, activity);
        shadowOf(getMainLooper()).idle();
        assertTrue(Data.applovinInit);
        assertNull(Data.interstitialAd);
    }

    // ironSource

    @Test
    public void ironsourceLaunchShowsBannerThenInterstitialThenMain() throws Exception {
        SplashActivity splash = launch("{network: ironsource, iSourceKey: '85460dcd'}");
        assertEquals("Ad", banner(splash));
        mainAfterWait(splash);
        assertFalse(logs("ironSourceInter").contains("Interstitial is not ready!"));
    }

    @Test
    public void ironsourceReplaceRewardShowsRewardedVideoThenMain() throws Exception {
        SplashActivity splash = launch("{network: ironsource, iSourceKey: '85460dcd', replaceReward: 'true'}");
        mainAfterWait(splash);
        assertFalse(logs("ironSourceReward").contains("Rewarded video is not ready!"));
    }

    @Test
    public void ironsourceMalformedKeyFailsTheInterstitialAndMainFollowsTheWait() throws Exception {
        // A key of the wrong form must leave no interstitial loaded; the task's show then fails
        // and logs, and MainActivity still follows.
        SplashActivity splash = launch("{network: ironsource, iSourceKey: 'not-a-key'}");
        assertFalse(Data.isInterLoaded);
        mainAfterWait(splash);
        assertTrue(logs("ironSourceInter").contains("Interstitial is not ready!"));
    }

    @Test
    public void anAdThatFailsToShowStillLeadsToMain() throws Exception {
        for (String settings : new String[] {
                "{network: admob, interId: '" + ADMOB + "'}",
                "{network: admob, rewardId: '" + ADMOB + "', replaceReward: 'true'}",
                "{network: applovin, interId: '" + MAX + "'}",
                "{network: applovin, rewardId: '" + MAX + "', replaceReward: 'true'}",
                "{network: ironsource, iSourceKey: '85460dcd'}",
                "{network: ironsource, iSourceKey: '85460dcd', replaceReward: 'true'}"}) {
            // The reset is called again for each settings string, because all of them share one
            // test method and the static Data.
            reset();
            SplashActivity splash = launch(settings);
            // Closed during the wait, the splash can no longer show the ad.
            splash.finish();
            // Each full-screen show fails over the finishing splash, and the test expects
            // MainActivity to start anyway.
            idleFor(3000);
            assertNotNull(settings, shadowOf(splash).getNextStartedActivity());
        }
    }

    // MoPub native banner on MainActivity

    private static RelativeLayout nativeContent(Intent intent) {
        // Builds MainActivity from the splash's intent, or with none, and runs its posted native
        // load.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return main.findViewById(R.id.native_content);
    }

    @Test
    public void mopubNativeBannerStandsInMainAfterTheLaunch() throws Exception {
        // This runs the whole chain: the splash starts MoPub with the shipped nativeId, and
        // MainActivity then places exactly one native ad in native_content.
        RelativeLayout content = nativeContent(mainAfterWait(launch(null)));
        assertEquals(1, content.getChildCount());
        TextView title = content.findViewById(R.id.native_ad_title);
        TextView callToAction = content.findViewById(R.id.native_ad_call_to_action);
        assertEquals("Native ad", title.getText().toString());
        assertEquals("Learn more", callToAction.getText().toString());
    }

    @Test
    public void mopubShowsNothingBeforeInit() {
        // With no splash, mopubInit stays false, so even a 32-character id adds nothing.
        Data.nativeId = "0123456789abcdef0123456789abcdef";
        assertEquals(0, nativeContent(null).getChildCount());
    }

    @Test
    public void mopubMalformedNativeIdFailsAndAddsNothing() throws Exception {
        // Here the splash starts MoPub with "bad" as nativeId; the native load fails, logs the
        // message and leaves the container empty.
        RelativeLayout content = nativeContent(mainAfterWait(launch("{nativeId: bad}")));
        assertEquals(0, content.getChildCount());
        assertTrue(logs("mopubNative").contains("Invalid ad unit id: bad"));
    }
}
