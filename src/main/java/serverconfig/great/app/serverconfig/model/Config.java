/*
 * One parsed server config. parse turns JSON text into settings sections, offers and promo apps,
 * and each section falls back to its defaults when absent. EMPTY, with timestamp 0 and empty
 * lists, is what AppConfig serves before any parse succeeds.
 */
package serverconfig.great.app.serverconfig.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import serverconfig.great.app.serverconfig.model.dao.OfferDao;

/**
 * One parsed config. EMPTY stands in until a config has been read.
 */
public class Config {

    /**
     * Every AppConfig reset shares this one instance. A timestamp of 0 therefore reads as "nothing
     * loaded", which is why the tests wait for a positive timestamp.
     */
    public static final Config EMPTY = new Config();

    public long timestamp;
    public Settings settings = new Settings();
    public RateSettings rateSettings = new RateSettings();
    public FeedbackSettings feedbackSettings = new FeedbackSettings();
    /**
     * Collections.emptyList is immutable, so EMPTY's lists cannot be added to; parse replaces them
     * with fresh ArrayLists.
     */
    public List<Offer> offers = Collections.emptyList();
    public List<PromoApp> apps = Collections.emptyList();

    public static Config parse(String text) throws JSONException {
        // Throws JSONException when the text is not a JSON object. An array element that is not an
        // object also throws, via getJSONObject.
        JSONObject json = new JSONObject(text);
        Config config = new Config();
        // For example, {"timestamp":5} alone parses to timestamp 5, default settings and empty
        // lists.
        config.timestamp = json.optLong("timestamp", 0);
        config.settings = Settings.parse(json.optJSONObject("settings"));
        config.rateSettings = RateSettings.parse(json.optJSONObject("rate"));
        config.feedbackSettings = FeedbackSettings.parse(json.optJSONObject("feedback"));

        List<Offer> offers = new ArrayList<>();
        JSONArray offersJson = json.optJSONArray("offers");
        for (int i = 0; offersJson != null && i < offersJson.length(); i++) {
            Offer offer = Offer.parse(offersJson.getJSONObject(i));
            // show count and clicked state live on the device, not in the config
            OfferDao.load(offer);
            // By here OfferDao.load has set the stored counts, which stay 0 and false if
            // OfferDao.init never ran.
            offers.add(offer);
        }
        config.offers = offers;

        List<PromoApp> apps = new ArrayList<>();
        JSONArray appsJson = json.optJSONArray("apps");
        for (int i = 0; appsJson != null && i < appsJson.length(); i++) {
            apps.add(PromoApp.parse(appsJson.getJSONObject(i)));
        }
        config.apps = apps;
        return config;
    }
}
