// Stand-in for the MoPub SDK: hears that initialization has finished.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
