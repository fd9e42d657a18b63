/*
 * Singleton over the "server_config" prefs file, which holds two values: the install time, written
 * once, and the raw JSON of the last config AppConfig saved. init must run before any getter,
 * because prefs is null until then.
 */
package serverconfig.great.app.serverconfig.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's stored values: the time the app first ran (recorded once) and the last config
 * read from the server.
 */
public class ConfigPrefs {

    private static final String KEY_INSTALL_TIME = "install_time";
    private static final String KEY_CONFIG = "config_json";

    private static final ConfigPrefs instance = new ConfigPrefs();

    private SharedPreferences prefs;

    public static ConfigPrefs getInstance() {
        return instance;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences("server_config", Context.MODE_PRIVATE);
        // The contains check keeps the first value across later inits. Clearing the file, as
        // ConfigTest does, makes the next init record a new time.
        if (!prefs.contains(KEY_INSTALL_TIME)) {
            prefs.edit().putLong(KEY_INSTALL_TIME, System.currentTimeMillis()).apply();
        }
    }

    public long getInstallTime() {
        return prefs.getLong(KEY_INSTALL_TIME, 0);
    }

    public String getConfig() {
        // Returns null when no config was ever saved, which AppConfig.init takes as no cache.
        return prefs.getString(KEY_CONFIG, null);
    }

    public void saveConfig(String json) {
        prefs.edit().putString(KEY_CONFIG, json).apply();
    }
}
