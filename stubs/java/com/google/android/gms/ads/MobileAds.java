package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK entry point (Google Mobile Ads). Keeps nothing and contacts no server.
 */
public class MobileAds {

    public static void initialize(Context context, String appId) {
    }

    public static void setAppVolume(float volume) {
    }

    public static void setAppMuted(boolean muted) {
    }
}
