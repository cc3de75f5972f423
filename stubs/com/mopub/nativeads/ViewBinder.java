// Stand-in for the MoPub SDK: the static renderer's binder. AdapterHelper ignores it, since the
// registered FacebookAdRenderer lays the ad out.
package com.mopub.nativeads;

public class ViewBinder {
    public static class Builder {
        public Builder(int layoutId) {
        }

        public ViewBinder build() {
            return new ViewBinder();
        }
    }
}
