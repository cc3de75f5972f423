// Stand-in for the MoPub SDK: the configuration, built from an ad unit id. The stand-in needs
// nothing from it.
package com.mopub.common;

public class SdkConfiguration {
    public static class Builder {
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
