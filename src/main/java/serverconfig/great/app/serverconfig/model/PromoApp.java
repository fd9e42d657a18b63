/*
 * A ServerAd plus a package name and a category, both "" when missing; parse fills the inherited
 * fields through read first.
 */
package serverconfig.great.app.serverconfig.model;

import org.json.JSONObject;

/**
 * An app promoted by the config, in one category (e.g. "crypto").
 */
public class PromoApp extends ServerAd {

    public String packageName;
    public String category;

    public static PromoApp parse(JSONObject json) {
        PromoApp app = new PromoApp();
        app.read(json);
        app.packageName = json.optString("packageName", "");
        app.category = json.optString("category", "");
        return app;
    }
}
