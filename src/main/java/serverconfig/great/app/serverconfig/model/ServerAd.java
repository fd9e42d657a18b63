/*
 * Common fields of a served ad. The protected read fills them from JSON, and subclasses such as
 * PromoApp call it from their own parse.
 */
package serverconfig.great.app.serverconfig.model;

import org.json.JSONObject;

/**
 * An ad served by the config. The image path is relative to the config server's base url.
 */
public class ServerAd {

    private String title;
    private String description;
    private String imagePath;
    public String link;

    protected void read(JSONObject json) {
        title = json.optString("title", "");
        description = json.optString("description", "");
        // Each key falls back to "", so no field is null after read. An instance never passed to
        // read holds nulls.
        imagePath = json.optString("image", "");
        link = json.optString("link", "");
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return imagePath;
    }
}
