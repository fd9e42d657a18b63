/*
 * Stores and reads long, int and boolean values in one private SharedPreferences file, named
 * identically in every method, so changing the name in one place hides values written through the
 * others. Each private helper builds an editor holding one value, and the public put commits it
 * with apply, which updates memory at once and writes to disk in the background.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    private static SharedPreferences.Editor longEditor(Context c, String k, long v) {
        SharedPreferences.Editor editor = c.getSharedPreferences("stolen_preferences", Context.MODE_PRIVATE).edit();
        editor.putLong(k, v);
        return editor;
    }

    public static void putLong(Context c, String k, long v) {
        longEditor(c, k, v).apply();
    }

    private static SharedPreferences.Editor intEditor(Context c, String k, int v) {
        SharedPreferences.Editor editor = c.getSharedPreferences("stolen_preferences", Context.MODE_PRIVATE).edit();
        editor.putInt(k, v);
        return editor;
    }

    public static void putInt(Context c, String k, int v) {
        intEditor(c, k, v).apply();
    }

    /**
     * Yields def when the key is missing or prefs is null; a key stored with another type makes
     * getInt throw.
     */
    public static int getInt(Context c, String k, int def) {
        SharedPreferences prefs = c.getSharedPreferences("stolen_preferences", Context.MODE_PRIVATE);
        if (prefs != null) {
            return prefs.getInt(k, def);
        } else {
            return def;
        }
    }

    private static SharedPreferences.Editor booleanEditor(Context c, String k, boolean v) {
        SharedPreferences.Editor editor = c.getSharedPreferences("stolen_preferences", Context.MODE_PRIVATE).edit();
        editor.putBoolean(k, v);
        return editor;
    }

    public static void putBoolean(Context c, String k, boolean v) {
        booleanEditor(c, k, v).apply();
    }

    /**
     * Same fallback to def as getInt, for boolean keys.
     */
    public static boolean getBoolean(Context c, String k, boolean def) {
        SharedPreferences prefs = c.getSharedPreferences("stolen_preferences", Context.MODE_PRIVATE);
        if (prefs != null) {
            return prefs.getBoolean(k, def);
        } else {
            return def;
        }
    }

}
