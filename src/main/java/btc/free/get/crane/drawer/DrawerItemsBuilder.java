/*
 * Builds the drawer menu entries in a fixed order: main, news, offers, roulette, settings. Each
 * entry calls the matching NavigationListener method when clicked. Offers and roulette are added
 * only when the time since the stored start time exceeds the feature unlock delay from settings.
 * That test runs only when buildItems is called.
 */
package btc.free.get.crane.drawer;

import android.view.View;

import btc.free.get.crane.adapter.DrawerAdapter;

import free.monero.R;

import java.util.ArrayList;
import java.util.List;

import serverconfig.great.app.serverconfig.AppConfig;
import serverconfig.great.app.serverconfig.storage.LocalStorage;

public class DrawerItemsBuilder {

    private NavigationListener navigator;

    public DrawerItemsBuilder(NavigationListener navigator) {
        this.navigator = navigator;
    }

    public List<DrawerAdapter.MenuItem> buildItems() {

        List<DrawerAdapter.MenuItem> items = new ArrayList<>();
        items.add(DrawerAdapter.MenuItem.create(R.string.main, R.drawable.ic_main, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.openMain();
            }
        }));

        items.add(DrawerAdapter.MenuItem.create(R.string.news, R.drawable.ic_news, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.openNews();
            }
        }));

        // The comparison is strict, and the clock is read again for the roulette check below. A
        // menu built before the delay passes stays without these two entries until it is rebuilt.
        if(System.currentTimeMillis() - LocalStorage.getInstance().getStartTime() > AppConfig.getSettings().getFeatureUnlockDelay())
            items.add(DrawerAdapter.MenuItem.create(R.string.offers, R.drawable.ic_offer1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigator.openOffers();
                }
            }));

        if(System.currentTimeMillis() - LocalStorage.getInstance().getStartTime() > AppConfig.getSettings().getFeatureUnlockDelay())
            items.add(DrawerAdapter.MenuItem.create(R.string.rulette, R.drawable.ic_rulette, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigator.openRoulette();
                }
            }));


        items.add(DrawerAdapter.MenuItem.create(R.string.settings, R.drawable.ic_settings, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.openSettings();
            }
        }));

        return items;
    }

    /**
     * Supplied by the caller; DrawerControl passes its MainActivity here.
     */
    public interface NavigationListener {

        void openMain();
        void openOffers();
        void openNews();
        void openSettings();
        void openRoulette();
    }
}
