package btc.free.get.crane.helper;

import android.app.Activity;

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
}
