/*
 * Sets up the main layout, then passes Data.nativeId, this activity and its native_ad_view and
 * native_content views to MopubAdsHelper.loadNativeBanner; Data.nativeId is whatever the splash
 * last stored.
 */
package com.selvevik.videochat.guide;

import android.app.Activity;
import android.os.Bundle;

import com.selvevik.videochat.guide.AdsController.Data;
import com.selvevik.videochat.guide.AdsController.MopubAdsHelper;

/**
 * The screen after the launch, with the MoPub native banner.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new MopubAdsHelper().loadNativeBanner(Data.nativeId, this,
                findViewById(R.id.native_ad_view), findViewById(R.id.native_content));
    }
}
