// Stand-in for the AppLovin MAX SDK: a loaded ad, as its listeners receive it.
package com.applovin.mediation;

public class MaxAd {
}
