/*
 * Exposes ConfigPrefs' first-launch time through a singleton. ConfigPrefs.init must have run
 * first, because its prefs field is null before that.
 */
package serverconfig.great.app.serverconfig.core;

import serverconfig.great.app.serverconfig.storage.ConfigPrefs;

/**
 * The first launch time is the time the app first ran, as ConfigPrefs keeps it.
 */
public class ConfigStorage {

    private static final ConfigStorage instance = new ConfigStorage();

    public static ConfigStorage getInstance() {
        return instance;
    }

    /**
     * The value is System.currentTimeMillis from the first ConfigPrefs.init, or 0 if the key is
     * missing.
     */
    public long getFirstLaunchTime() {
        return ConfigPrefs.getInstance().getInstallTime();
    }
}
