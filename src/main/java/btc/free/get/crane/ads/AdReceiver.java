/*
 * Target of the hourly repeating alarm that AdServiceHelper.scheduleAdAlarm sets, so each firing
 * asks for one interstitial.
 */
package btc.free.get.crane.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The ad alarm: shows an interstitial.
 */
public class AdReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        InterstitialAdHelper.show(true);
    }
}
