/*
 * Sends two dialog events to Analytics; the no-money event carries the balance as a double under
 * the key "balance".
 */
package btc.free.get.crane.helper;

import android.os.Bundle;

/**
 * Events of the game's dialogs, sent through Analytics.
 */
public class StatsHelper {

    public static void logFreeSpinShown() {
        Analytics.logEvent("FreeSpin shownDialog");
    }

    public static void logNoMoneyShown(double balance) {
        Bundle params = new Bundle();
        params.putDouble("balance", balance);
        Analytics.logEvent("NoMoney shownDialog", params);
    }
}
