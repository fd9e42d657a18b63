package com.applovin.nativeAds;

import java.util.List;

/**
 * Stand-in for the AppLovin native ad load listener.
 */
public interface AppLovinNativeAdLoadListener {

    void onNativeAdsLoaded(List<AppLovinNativeAd> ads);

    void onNativeAdsFailedToLoad(int errorCode);
}
