/*
 * Each accessor reads or writes the private "app_prefs" file on every call. No value is cached in
 * the instance, so all callers see the same stored state.
 */
package btc.free.get.crane.helper;

import android.content.Context;
import android.content.SharedPreferences;

import btc.free.get.crane.App;

/**
 * App-wide flags: the first-launch tutorial and the time the rate prompt was last cancelled.
 */
public class AppPrefs {
    private static AppPrefs instance;

    public static AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return App.getAppContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public boolean isFirstLaunch() {
        // A missing key reads as true, so a fresh install starts with the tutorial.
        return prefs().getBoolean("first_launch", true);
    }

    /**
     * The same flag as isFirstLaunch: the tutorial is pending until it is done.
     */
    public boolean isTutorialPending() {
        return isFirstLaunch();
    }

    /**
     * Turns the tutorial off once it is done and saves that.
     */
    public void setFirstLaunchDone() {
        // apply() writes to disk in the background, but later reads see the new value at once.
        prefs().edit().putBoolean("first_launch", false).apply();
    }

    public long getRateCancelTime() {
        // 0 when the prompt has never been cancelled.
        return prefs().getLong("rate_cancel_time", 0);
    }

    public void setRateCancelTime(long time) {
        prefs().edit().putLong("rate_cancel_time", time).apply();
    }
}
