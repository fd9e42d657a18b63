/*
 * setLogger must run before events are sent. Until then, and while sendStats is off, both logEvent
 * forms drop the event rather than queue it.
 */
package btc.free.get.crane.helper;

import android.os.Bundle;

import btc.free.get.crane.App;

import com.facebook.appevents.AppEventsLogger;

/**
 * Sends app events to the events logger, only while the user allows anonymous stats.
 */
public class Analytics {
    private static AppEventsLogger logger;

    public static void setLogger(AppEventsLogger appEventsLogger) {
        logger = appEventsLogger;
    }

    public static void logEvent(String event) {
        if (canSend()) {
            logger.logEvent(event);
        }
    }

    public static void logEvent(String event, Bundle params) {
        if (canSend()) {
            logger.logEvent(event, params);
        }
    }

    private static boolean canSend() {
        // Read on every call, so turning sendStats off takes effect at the next event.
        return logger != null && App.getUserState().sendStats;
    }
}
