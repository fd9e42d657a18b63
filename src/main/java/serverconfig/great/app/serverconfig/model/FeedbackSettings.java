/*
 * The feedback section holds one email address, which is "" when the section or key is missing.
 */
package serverconfig.great.app.serverconfig.model;

import org.json.JSONObject;

/**
 * The feedback dialog's part of the config: the address feedback mail goes to; empty leaves the
 * dialog's own address.
 */
public class FeedbackSettings {

    private String email = "";

    public static FeedbackSettings parse(JSONObject json) {
        FeedbackSettings settings = new FeedbackSettings();
        // json is null when "feedback" is absent or not an object, since optJSONObject returns
        // null then.
        if (json != null) {
            settings.email = json.optString("email", "");
        }
        return settings;
    }

    public String getEmail() {
        return email;
    }
}
