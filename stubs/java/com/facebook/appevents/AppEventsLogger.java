package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook app events logger: events logged are kept in memory (name and
 * parameters), nothing is sent.
 */
public class AppEventsLogger {

    /**
     * Every logger adds to this one shared list; Facebook's class has no such field.
     */
    public static final List<Pair<String, Bundle>> loggedEvents = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        loggedEvents.add(new Pair<>(eventName, parameters));
    }
}
