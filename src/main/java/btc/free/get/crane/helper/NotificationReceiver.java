/*
 * Handles the reminder alarm broadcast. When the user state has notifications on, it makes sure
 * the reminder channel exists, builds a tap intent that brings MainActivity forward, and posts the
 * notification under a fixed id. Nothing is kept between broadcasts: every call rebuilds the
 * channel, the intent and the notification.
 */
package btc.free.get.crane.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import btc.free.get.crane.App;
import btc.free.get.crane.activity.MainActivity;

import free.monero.R;

/**
 * The notification alarm: posts the reminder (NOTIFICATION_ID, the one SettingsActivity cancels)
 * while notifications are on. Tapping it opens MainActivity.
 */
public class NotificationReceiver extends BroadcastReceiver {
    public static final int NOTIFICATION_ID = 123;
    private static final String CHANNEL_ID = "reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        // This is checked on each broadcast, so turning notifications off takes effect without the
        // alarm being cancelled.
        if (!App.getUserState().notifyEnabled) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O, and creating one whose id already exists keeps that
        // channel instead of adding a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent openIntent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TOP reuses an
        // existing MainActivity and closes the activities above it.
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // UPDATE_CURRENT reuses the PendingIntent for request code 0 and gives it this intent's
        // extras. FLAG_IMMUTABLE, available from M, keeps the wrapped intent from being filled in
        // by others.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, openIntent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_main)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // Because the id is fixed, each new reminder replaces the one before it rather than
        // stacking; setAutoCancel removes it once tapped.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
