/*
 * The settings section. parse reads a notification flag, two delays and a nested ad section. Each
 * value keeps its default when the section or key is missing: notifications off, delays 0 and
 * admobEnabled true.
 */
package serverconfig.great.app.serverconfig.model;

import org.json.JSONObject;

/**
 * The app settings part of the config. Delays are in milliseconds.
 */
public class Settings {

    private boolean notificationEnabled;
    private long featureUnlockDelay;
    private long offersShowDelay;
    private AdConfig adConfig = new AdConfig();

    public static Settings parse(JSONObject json) {
        Settings settings = new Settings();
        // json is null when "settings" is absent or not an object, since optJSONObject returns
        // null then, and all defaults stay.
        if (json != null) {
            settings.notificationEnabled = json.optBoolean("notificationEnabled", false);
            settings.featureUnlockDelay = json.optLong("featureUnlockDelay", 0);
            settings.offersShowDelay = json.optLong("offersShowDelay", 0);
            settings.adConfig = AdConfig.parse(json.optJSONObject("adConfig"));
        }
        return settings;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public long getFeatureUnlockDelay() {
        return featureUnlockDelay;
    }

    public long getOffersShowDelay() {
        return offersShowDelay;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public static class AdConfig {

        /**
         * This defaults to true both here and in parse, so ads stay on unless the config sets
         * false.
         */
        public boolean admobEnabled = true;

        /**
         * Package-private, so only code in this package, such as Settings.parse, builds one from
         * JSON.
         */
        static AdConfig parse(JSONObject json) {
            AdConfig adConfig = new AdConfig();
            if (json != null) {
                adConfig.admobEnabled = json.optBoolean("admobEnabled", true);
            }
            return adConfig;
        }
    }
}
