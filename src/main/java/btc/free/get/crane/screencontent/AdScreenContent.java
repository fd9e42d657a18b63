/*
 * Fills the container with the ad screen: it inflates the layout, binds the list and shows ads in
 * a vertical RecyclerView. The adapter is seeded with two rotating entries and one default entry,
 * and then NativeAdLoader starts two native ad loads, each handed the adapter. An ad action opens
 * the advertised package's store listing, while plain ad clicks and clicks on empty space do
 * nothing.
 */
package btc.free.get.crane.screencontent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import btc.free.get.crane.adapter.AdAdapter;
import btc.free.get.crane.ads.NativeAdLoader;
import btc.free.get.crane.data.AdHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import free.monero.R;

import java.util.LinkedList;
import java.util.Random;

public class AdScreenContent extends ScreenContent {
    @BindView(R.id.rvItems)
    public RecyclerView rvItems;

    private AdAdapter adapter;
    private Random random = new Random();
    private int selectedIndex = -1;

    public AdScreenContent(final Activity activity, LinearLayout container) {
        super(activity, container);
        LayoutInflater.from(container.getContext()).inflate(R.layout.ad_screen, container, true);

        // Binding must follow the inflate so that rvItems exists; it is used right after.
        ButterKnife.bind(this, container);

        LinearLayoutManager llm = new LinearLayoutManager(rvItems.getContext(), LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(llm);
        rvItems.setHasFixedSize(true);

        adapter = new AdAdapter(false);
        AdAdapter.AdActionListener listener = new AdAdapter.AdActionListener() {
            @Override
            public void onAdAction(String packageName) {
                // A null or empty package falls back to a fixed package. The market-scheme intent
                // is tried first; if no app handles it, the web store page is opened instead, and
                // a failure there propagates.
                String pkg = packageName == null || packageName.length() == 0 ? "great.apps.volume.flash" : packageName;
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
                } catch (ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
                }
            }

            @Override
            public void onAdClick() {

            }
        };
        adapter.setAdActionListener(listener);

        adapter.setSpaceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rvItems.setAdapter(adapter);

        // The list is built and set before the native loads start, in this order: two rotating
        // entries, then the default one.
        LinkedList<AdHolder> llAdHolders = new LinkedList<>();
        NativeAdLoader.addRotatingAd(llAdHolders);
        NativeAdLoader.addRotatingAd(llAdHolders);
        NativeAdLoader.addDefaultAd(llAdHolders);
        adapter.setItems(llAdHolders);

        NativeAdLoader.loadAppLovinNative(activity, adapter);
        NativeAdLoader.loadStartAppNative(activity, adapter);
    }
}
