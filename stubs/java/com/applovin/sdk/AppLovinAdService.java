package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppLovin ad service: every load answers "no fill" on the main thread.
 */
public class AppLovinAdService {

    /** AppLovin's error code for a request that got no ad. */
    public static final int NO_FILL = 204;

    /**
     * size is ignored here; AppLovin requests an ad of that size.
     */
    public void loadNextAd(AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.failedToReceiveAd(NO_FILL);
            }
        });
    }
}
