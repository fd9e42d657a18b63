package com.applovin.nativeAds;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAdService;

/**
 * Stand-in for the AppLovin native ad service: every load answers "no fill" on the main thread.
 */
public class AppLovinNativeAdService {

    /**
     * count is ignored here; AppLovin loads that many ads.
     */
    public void loadNativeAds(int count, final AppLovinNativeAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdsFailedToLoad(AppLovinAdService.NO_FILL);
            }
        });
    }
}
