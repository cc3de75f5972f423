// Stand-in for the AppLovin MAX SDK: the error of a failed load or display.
package com.applovin.mediation;

public class MaxError {
    private final String info;

    public MaxError(String info) {
        this.info = info;
    }

    /** True when the id has AppLovin's form, 16 hex digits, so a request fills. */
    public static boolean fills(String adUnitId) {
        return adUnitId.matches("[0-9a-fA-F]{16}");
    }

    public String getAdLoadFailureInfo() {
        return info;
    }
}
