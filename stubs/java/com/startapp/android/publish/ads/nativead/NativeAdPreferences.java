package com.startapp.android.publish.ads.nativead;

/**
 * Stand-in for the StartApp native ad request options (the stand-in loads nothing, so they are
 * not kept).
 */
public class NativeAdPreferences {

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        return this;
    }
}
