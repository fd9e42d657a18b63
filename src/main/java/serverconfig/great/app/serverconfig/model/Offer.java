/*
 * One offer. parse reads the title, the description and three strings from JSON. The show count
 * and clicked state are never read from JSON: OfferDao.load fills them and OfferDao.save writes
 * them back.
 */
package serverconfig.great.app.serverconfig.model;

import org.json.JSONObject;

/**
 * An offer from the config. The key is the offer's link and names it in OfferDao; rewardDelay is
 * the time in seconds the user must stay on the offer before it pays. iconUrl is a full url, path
 * an image path relative to the config server's base url.
 */
public class Offer {

    public String title;
    public String description;
    public String iconUrl;
    private String path;
    private String key;
    private int rewardDelay;
    private int showCount;
    private boolean clicked;

    public static Offer parse(JSONObject json) {
        Offer offer = new Offer();
        offer.title = json.optString("title", "");
        offer.description = json.optString("description", "");
        // The JSON keys differ from the field names: "icon" fills iconUrl, "image" fills path and
        // "link" fills key.
        offer.iconUrl = json.optString("icon", "");
        offer.path = json.optString("image", "");
        // A missing link gives key "". All offers with the same key, "" included, share one stored
        // show count and clicked state.
        offer.key = json.optString("link", "");
        offer.rewardDelay = json.optInt("rewardDelay", 0);
        return offer;
    }

    public String getPath() {
        return path;
    }

    public String getKey() {
        return key;
    }

    public int getRewardDelay() {
        return rewardDelay;
    }

    public int getShowCount() {
        return showCount;
    }

    /**
     * This changes only this object; OfferDao.save must be called for the value to last across
     * starts.
     */
    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
