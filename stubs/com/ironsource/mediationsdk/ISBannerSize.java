// Stand-in for the ironSource SDK: a banner size; SMART fits the screen's width.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize();
}
