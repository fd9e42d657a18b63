/*
 * Lists fewer members than AppLovin's.
 */
package com.applovin.nativeAds;

import android.content.Context;

/**
 * Stand-in for an AppLovin native ad. The stand-in never loads one, so this only holds the members
 * the ads list reads.
 */
public interface AppLovinNativeAd {

    String getTitle();

    String getDescriptionText();

    String getIconUrl();

    void launchClickTarget(Context context);
}
