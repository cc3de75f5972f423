/*
 * Loads a MoPub native ad rendered with a Facebook view layout and adds it to a given container,
 * initialising the MoPub SDK on first use. loadNativeBanner only starts SDK init until
 * Data.mopubInit becomes true in the init callback. Later calls build the renderer and listener
 * and make the request. On success the ad view is built with nativeAdView as parent and added to
 * nativeContent, and both success and failure set Data.isNativeLoaded.
 */
package com.selvevik.videochat.guide.AdsController;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selvevik.videochat.guide.R;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import java.util.HashMap;
import java.util.Map;

public class MopubAdsHelper {

    public void loadNativeBanner(String id, Context context, LinearLayout nativeAdView, RelativeLayout nativeContent) {
        if (id.equals("")) {
            return;
        }
        // The same id serves as the SDK init key. This call returns after starting init, so
        // nothing is requested until a later call finds the flag set.
        if (!Data.mopubInit) {
            mopubSdkInit(context, id);
        } else {
            showNativeBanner(id, context, nativeAdView, nativeContent);
        }
    }

    private void showNativeBanner(String id, Context context, LinearLayout nativeAdView, RelativeLayout nativeContent) {
        if (id.equals("")) {
            return;
        }
        // The native_banner entry reaches the request through setLocalExtras below.
        final Map<String, Object> localExtras = new HashMap<>();
        localExtras.put("native_banner", true);
        AdapterHelper adapterHelper = new AdapterHelper(context, 0, 3);
        // The renderer maps each part of the ad to a view id in the native_ad_list_item layout:
        // title, social context text, icon, sponsored label, AdChoices container and
        // call-to-action.
        FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(
                new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_list_item)
                        .titleId(R.id.native_ad_title)
                        .textId(R.id.native_ad_social_context)
                        .adIconViewId(R.id.native_icon_view)
                        .sponsoredNameId(R.id.native_ad_sponsored_label)
                        .adChoicesRelativeLayoutId(R.id.ad_choices_container)
                        .callToActionId(R.id.native_ad_call_to_action)
                        .build());
        MoPubNative.MoPubNativeNetworkListener moPubNativeNetworkListener = new MoPubNative.MoPubNativeNetworkListener() {

            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                Data.isNativeLoaded = true;
                // With no view to reuse, AdapterHelper builds a new one. It is then added to
                // nativeContent, so each successful load adds another view.
                View adView = adapterHelper.getAdView(null, nativeAdView, nativeAd,
                        new ViewBinder.Builder(0).build());
                nativeContent.addView(adView);
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                // A failure also marks the attempt as finished, and nothing is added to the
                // layout.
                Data.isNativeLoaded = true;
                Log.i("mopubNative", errorCode.toString());
            }
        };

        MoPubNative moPubNative = new MoPubNative(context, id, moPubNativeNetworkListener);
        moPubNative.setLocalExtras(localExtras);
        // The renderer is registered before makeRequest so that a loaded ad can be rendered with
        // it.
        moPubNative.registerAdRenderer(facebookAdRenderer);
        moPubNative.makeRequest();
    }

    public void mopubSdkInit(Context context, String key) {
        if (key.equals("")) {
            return;
        }
        // Data.mopubInit turns true only in the callback, so calls made before init finishes call
        // initializeSdk again.
        if (!Data.mopubInit) {
            // Be sure to pass the proper Mopub ad unit id for this segment of your ad interface
            SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(key).build();
            MoPub.initializeSdk(context, sdkConfiguration, new SdkInitializationListener() {
                @Override
                public void onInitializationFinished() {
                    Data.mopubInit = true;
                }
            });
        }
    }

}
