/*
 * Both public schedulers go through schedule. It wraps the receiver intent in a broadcast
 * PendingIntent under the given request code and registers an inexact repeating wall-clock alarm
 * whose first firing is one interval away.
 */
package btc.free.get.crane.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import btc.free.get.crane.ads.AdReceiver;

/**
 * Repeating alarms: an interstitial (request code 1) and the reminder notification (request
 * code 2). App looks them up under these codes with FLAG_NO_CREATE.
 */
public class AdServiceHelper {
    public static final int AD_REQUEST_CODE = 1;
    public static final int NOTIFICATION_REQUEST_CODE = 2;

    public static void scheduleAdAlarm(Context context) {
        // Example: scheduled at 10:00, the first firing comes around 11:00 and then roughly every
        // hour after. The notification alarm works the same way, but daily.
        schedule(context, AD_REQUEST_CODE, new Intent(context, AdReceiver.class), AlarmManager.INTERVAL_HOUR);
    }

    public static void scheduleNotificationAlarm(Context context) {
        schedule(context, NOTIFICATION_REQUEST_CODE, new Intent(context, NotificationReceiver.class), AlarmManager.INTERVAL_DAY);
    }

    /**
     * Sets the notification alarm again, replacing one already set.
     */
    public static void enableNotifications(Context context) {
        scheduleNotificationAlarm(context);
    }

    private static void schedule(Context context, int requestCode, Intent intent, long interval) {
        // Mutable, as App's FLAG_NO_CREATE lookup (no FLAG_IMMUTABLE) must match it; API 31+
        // wants the mutability named.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        // The same request code and receiver give the same PendingIntent, so setting an alarm
        // again replaces the earlier one instead of adding a second.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake a sleeping device; the alarm is delivered when the device next wakes.
        alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + interval, interval, pendingIntent);
    }
}
