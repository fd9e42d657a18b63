/*
 * The rate section holds one threshold, which is 0 when the section or key is missing.
 */
package serverconfig.great.app.serverconfig.model;

import org.json.JSONObject;

/**
 * The rating dialog's part of the config: the lowest rating (stars) that counts as a good one;
 * 0 leaves the dialog's own threshold.
 */
public class RateSettings {

    private int threshold;

    /**
     * A null json, from an absent or non-object "rate" section, leaves the threshold at 0.
     */
    public static RateSettings parse(JSONObject json) {
        RateSettings settings = new RateSettings();
        if (json != null) {
            settings.threshold = json.optInt("threshold", 0);
        }
        return settings;
    }

    public int getThreshold() {
        return threshold;
    }
}
