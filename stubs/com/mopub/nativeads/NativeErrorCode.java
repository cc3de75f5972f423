// Stand-in for the MoPub SDK: why a native request failed.
package com.mopub.nativeads;

public class NativeErrorCode {
    private final String message;

    NativeErrorCode(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
