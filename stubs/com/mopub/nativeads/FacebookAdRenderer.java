// Stand-in for the MoPub SDK's Facebook renderer: inflates the binder's layout and fills its
// title, text, sponsored label and call-to-action views. The icon and AdChoices views keep what
// the layout gives them.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FacebookAdRenderer {
    private final FacebookViewBinder binder;

    public FacebookAdRenderer(FacebookViewBinder binder) {
        this.binder = binder;
    }

    View render(Context context, ViewGroup parent, NativeAd nativeAd) {
        View view = LayoutInflater.from(context).inflate(binder.layoutId, parent, false);
        ((TextView) view.findViewById(binder.titleId)).setText(nativeAd.title);
        ((TextView) view.findViewById(binder.textId)).setText(nativeAd.text);
        ((TextView) view.findViewById(binder.sponsoredNameId)).setText(nativeAd.sponsored);
        ((TextView) view.findViewById(binder.callToActionId)).setText(nativeAd.callToAction);
        return view;
    }

    public static class FacebookViewBinder {
        int layoutId;
        int titleId;
        int textId;
        int sponsoredNameId;
        int callToActionId;

        public static class Builder {
            private final FacebookViewBinder binder = new FacebookViewBinder();

            public Builder(int layoutId) {
                binder.layoutId = layoutId;
            }

            public Builder titleId(int id) {
                binder.titleId = id;
                return this;
            }

            public Builder textId(int id) {
                binder.textId = id;
                return this;
            }

            /**
             * The id is dropped in this stub, while MoPub's binder keeps it so the renderer can
             * fill the icon view.
             */
            public Builder adIconViewId(int id) {
                return this;
            }

            public Builder sponsoredNameId(int id) {
                binder.sponsoredNameId = id;
                return this;
            }

            /**
             * The id is dropped in this stub, while MoPub's binder keeps it so the renderer can
             * place the AdChoices view.
             */
            public Builder adChoicesRelativeLayoutId(int id) {
                return this;
            }

            public Builder callToActionId(int id) {
                binder.callToActionId = id;
                return this;
            }

            public FacebookViewBinder build() {
                return binder;
            }
        }
    }
}
