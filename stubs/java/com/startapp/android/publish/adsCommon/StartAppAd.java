package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Stand-in for the StartApp interstitial: each load answers "no fill" on the main thread; nothing
 * is ever shown.
 */
public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public void loadAd(final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailedToReceiveAd(StartAppAd.this);
            }
        });
    }

    /**
     * Always false here; StartApp returns true when it shows an ad.
     */
    public boolean showAd() {
        return false;
    }
}
