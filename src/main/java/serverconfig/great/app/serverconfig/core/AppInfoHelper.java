/*
 * Process-wide holder for the app version and name; each init overwrites both.
 */
package serverconfig.great.app.serverconfig.core;

import android.content.Context;

/**
 * Keeps the app's version and name for what the library sends about the app (feedback mail).
 */
public class AppInfoHelper {

    private static String version = "";
    private static String name = "";

    public static void init(Context context, String appVersion, String appName) {
        version = appVersion;
        name = appName;
    }

    /**
     * Returns "" until init has run.
     */
    public static String getVersion() {
        return version;
    }

    public static String getName() {
        return name;
    }
}
