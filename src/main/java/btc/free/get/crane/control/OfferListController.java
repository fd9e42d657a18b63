/*
 * Builds the offer entries for the main list from the server config's offers and hands them to a
 * MainAdapter when constructed. Offers are shuffled, filtered and numbered. Each one added counts
 * as shown one more time and is saved. A click marks the offer as clicked, saves it, and passes
 * its key and reward delay to the listener set through setClickListener.
 */
package btc.free.get.crane.control;

import android.content.Context;
import android.view.View;

import btc.free.get.crane.App;
import btc.free.get.crane.adapter.MainAdapter;
import btc.free.get.crane.data.AdItem;

import free.monero.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import serverconfig.great.app.serverconfig.AppConfig;
import serverconfig.great.app.serverconfig.model.Offer;
import serverconfig.great.app.serverconfig.model.dao.OfferDao;

public class OfferListController {

    private Context context;

    private MainAdapter adapter;

    private OfferClickListener clickListener;

    /**
     * Offers are read only here, so the list shows the config as it was at construction.
     */
    public OfferListController(Context context, MainAdapter.OnItemRemovedListener adListener) {
        this.context = context;
        adapter = new MainAdapter(adListener);
        ArrayList<AdItem> ads = new ArrayList<>();
        addOffers(ads);
        adapter.setItems(ads);
    }

    // adds up to 5 offers that were shown fewer than 15 times and not clicked yet
    private int addOffers(List<AdItem> offers) {
        List<Offer> allOffers = AppConfig.getOffers();
        if(allOffers != null && allOffers.size() > 0) {
            // The shuffle reorders the list returned by getOffers in place, so which eligible
            // offers make the first five varies between constructions.
            Collections.shuffle(allOffers);
            int index = 0;
            for(final Offer offer : allOffers) {
                if(offer.getShowCount() < 15 && !offer.isClicked()) {
                    if(index < 5) {
                        // The pre-increment numbers labels from 1 in pick order, so the third pick
                        // reads offer_number + "3 " + title. The link is the server base URL
                        // followed by the offer's path.
                        offers.add(buildOffer(offer, App.getAppContext().getResources().getString(R.string.offer_number) + ++index + " " +offer.title, offer.description, offer.iconUrl, AppConfig.getServerConfig().getBaseUrl() + offer.getPath(), offer.getKey()));
                    } else {
                        // Returns as soon as a sixth eligible offer is reached, so at most five
                        // are built and counted as shown.
                        return index;
                    }
                }
            }
            return index;
        }
        return 0;
    }


    private PlaceholderHolder placeholder = new PlaceholderHolder();
    private class PlaceholderHolder {

    }

    private Random random = new Random();

    public MainAdapter getAdapter() {
        return adapter;
    }

    public void setAdapterEnabled(boolean enabled) {
        adapter.setEnabled(enabled);
    }

    private AdItem buildOffer(final Offer offer, String name, String data, String iconUrl, String url, final String key) {
        AdItem item = AdItem.create(3, name, data, iconUrl, url, key);
        item.viewData.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failure to save the click flag is swallowed, so the listener below is still
                // notified.
                try {
                    offer.setClicked(true);
                    OfferDao.save(offer);
                } catch (Throwable ex) {}
                // Clicks made before a listener is set only update the saved offer.
                if(clickListener != null) {
                    clickListener.onOfferClick(key, offer.getRewardDelay());
                }
            }
        };
        // The show count rises when the item is built, whether or not the row is ever scrolled
        // into view.
        offer.setShowCount(offer.getShowCount() + 1);
        OfferDao.save(offer);
        return item;
    }

    public void setClickListener(OfferClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static interface OfferClickListener {

        void onOfferClick(String key, int delaySeconds);
    }

}
