/*
 * Sets up the navigation drawer. It binds the header and list views with ButterKnife, attaches a
 * drawer toggle, fills the menu list from DrawerItemsBuilder, and shows the user id and balance.
 * The balance is written at setup and again each time the drawer opens, reading the current user
 * state from App.
 */
package btc.free.get.crane.control;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.adapter.DrawerAdapter;
import btc.free.get.crane.drawer.DrawerItemsBuilder;
import btc.free.get.crane.helper.AppConstants;

import butterknife.BindView;
import butterknife.ButterKnife;

import free.monero.R;

public class DrawerControl {

    @BindView(R.id.rvItems)
    protected RecyclerView rvItems;
    @BindView(R.id.img_header_bg)
    protected ImageView img_header_bg;
    @BindView(R.id.tvId)
    protected TextView tvId;

    @BindView(R.id.tvBallanceTop)
    protected TextView tvBallanceTop;

    private MainActivity activity;
    private DrawerLayout drawerLayout;

    public DrawerControl(MainActivity activity, DrawerLayout drawerLayout, View container) {

        // Binding comes first, because setupDrawer reads the bound fields.
        ButterKnife.bind(this, container);
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        setupDrawer();
    }


    private void setupDrawer() {

        // The override of onDrawerOpened refreshes the balance each time that callback fires, so the
        // header picks up changes made after setup.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                activity, drawerLayout, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                updateBalance();
            }
        };
        // setDrawerListener sets the single listener of the layout and replaces any listener set
        // before.
        drawerLayout.setDrawerListener(drawerToggle);

        setupMenu();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(rvItems.getContext(), LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(layoutManager);
        // The list is marked fixed-size, so content changes do not resize the RecyclerView itself.
        rvItems.setHasFixedSize(true);

        tvId.setText("User id: " + App.getUserState().userId);
        updateBalance();
    }


    public void updateBalance() {
        // Shows balance times TOKEN_MULTIPLIER in whole ctokens, rounded: a balance held as
        // 0.000502 (a product of 501.99...) displays as 502.
        tvBallanceTop.setText(App.getAppContext().getString(R.string.ballance) + ": " + Math.round(AppConstants.TOKEN_MULTIPLIER * App.getUserState().getBalance()));
    }

    /**
     * DrawerItemsBuilder decides its time-gated entries when it builds. Calling this again
     * rebuilds the adapter, so entries unlocked since the last build appear.
     */
    public void setupMenu(){

        final DrawerItemsBuilder builder = new DrawerItemsBuilder(activity);
        final DrawerAdapter adapter = new DrawerAdapter(builder.buildItems());
        rvItems.setAdapter(adapter);

    }
}
