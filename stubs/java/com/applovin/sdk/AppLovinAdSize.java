package com.applovin.sdk;

/**
 * Stand-in for the AppLovin ad sizes.
 */
public class AppLovinAdSize {

    /**
     * Only this size exists here; AppLovin also defines BANNER and other sizes.
     */
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();

    private AppLovinAdSize() {
    }
}
