/*
 * Singleton that gives the same install time as ConfigStorage.getFirstLaunchTime, read from
 * ConfigPrefs, which must be initialised first.
 */
package serverconfig.great.app.serverconfig.storage;

/**
 * The start time is the time the app first ran, as ConfigPrefs keeps it.
 */
public class LocalStorage {

    private static final LocalStorage instance = new LocalStorage();

    public static LocalStorage getInstance() {
        return instance;
    }

    public long getStartTime() {
        return ConfigPrefs.getInstance().getInstallTime();
    }
}
