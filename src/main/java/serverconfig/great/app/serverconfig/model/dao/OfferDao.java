/*
 * Persists per-offer state in the "server_config_offers" prefs, keyed by the offer key plus
 * ".shows" or ".clicked". For example, key "x" uses "x.shows" and "x.clicked".
 */
package serverconfig.great.app.serverconfig.model.dao;

import android.content.Context;
import android.content.SharedPreferences;

import serverconfig.great.app.serverconfig.model.Offer;

/**
 * Keeps each offer's show count and clicked state across starts, under the offer's key.
 */
public class OfferDao {

    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("server_config_offers", Context.MODE_PRIVATE);
    }

    public static void save(Offer offer) {
        // Requires init first, since prefs is null before that; apply writes asynchronously.
        prefs.edit()
                .putInt(offer.getKey() + ".shows", offer.getShowCount())
                .putBoolean(offer.getKey() + ".clicked", offer.isClicked())
                .apply();
    }

    public static void load(Offer offer) {
        // Unlike save, load without init does nothing and leaves 0 and false.
        if (prefs != null) {
            offer.setShowCount(prefs.getInt(offer.getKey() + ".shows", 0));
            offer.setClicked(prefs.getBoolean(offer.getKey() + ".clicked", false));
        }
    }
}
