/*
 * Implements every Facebook AdListener callback, but only two of them write anything: a failure
 * logs adError's message and a load logs a fixed line. No state changes.
 */
package btc.free.get.crane.adapter;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Ad listener that only logs errors and loads under tag "dAd". Clicks and impressions are ignored.
 */
class FacebookAdLogListener implements AdListener {
    @Override
    public void onError(Ad ad, AdError adError) {

        // Only the message is kept; the error code and the ad itself are not logged.
        Log.d("dAd", "fb onError  " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("dAd", "fb onAdLoaded  ");

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
