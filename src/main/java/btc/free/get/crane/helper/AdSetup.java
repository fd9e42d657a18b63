/*
 * init readies StartApp for an activity. loadBanner attaches a listener that keeps its own failure
 * count and then makes the first request. requestBanner builds the same request for every attempt.
 */
package btc.free.get.crane.helper;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import free.monero.R;

/**
 * What the ad networks need from a screen before it shows ads.
 */
public class AdSetup {

    public static void init(Activity activity) {
        // StartApp is set up from the screen that shows its ads.
        StartAppSDK.init(activity, activity.getString(R.string.startapp_id), true);
    }

    /**
     * Loads a screen's banner, reloading after a failure and giving up at the third one.
     */
    public static void loadBanner(final AdView adView) {
        adView.setAdListener(new AdListener() {
            // Counted per loadBanner call, because each call attaches a fresh listener.
            private int failedLoads = 0;

            @Override
            public void onAdFailedToLoad(int errorCode) {
                failedLoads += 1;
                // Example: failures 1 and 2 each trigger another request. After the third, no
                // request is made, so no fourth failure can arrive.
                if (failedLoads != 3) {
                    requestBanner(adView);
                }
            }

            @Override
            public void onAdLoaded() {}
        });
        requestBanner(adView);
    }

    private static void requestBanner(AdView adView) {
        AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("CB9A75565D21F31B9DD70DF478868B25").addTestDevice("17B9524D3904C3F29442FF7F2F9DDD98").addTestDevice("0B67E9E26F89EFAF7A1F6A5B1E617F52").build();
        adView.loadAd(request);
    }
}
