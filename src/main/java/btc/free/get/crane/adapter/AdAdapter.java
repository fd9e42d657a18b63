/*
 * getItemViewType picks a row's kind from which of the holder's ad fields are set.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it through
 * AdViewHolder's bind methods. Those all share one bind that sets the texts, the image and the tap
 * target. Taps go out through AdActionListener, while empty slots use the separate space listener.
 * setItems replaces the whole list, whereas addItem lets a late ad fill a free slot in place.
 */
package btc.free.get.crane.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.data.AdHolder;
import btc.free.get.crane.helper.DisplayUtils;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import free.monero.R;

import java.util.LinkedList;

import serverconfig.great.app.serverconfig.AppConfig;
import serverconfig.great.app.serverconfig.model.PromoApp;
import serverconfig.great.app.serverconfig.model.ServerAd;

/**
 * Ad list: each AdHolder is shown by what it holds, a promo app from the server config, a native
 * ad from a network, or an empty slot that an ad arriving later takes.
 */
public class AdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: TYPE_EMPTY has its own layout, and the other two share ad_item.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_PROMO = 1;
    private static final int TYPE_NATIVE = 2;

    // rows as cards of the default card width, for a horizontal strip
    private boolean horizontal;
    /**
     * The list given to setItems is kept, not copied, so addItem also changes the caller's list.
     */
    private LinkedList<AdHolder> items = new LinkedList<>();
    private AdActionListener listener;
    private View.OnClickListener spaceClickListener;

    public AdAdapter(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setItems(LinkedList<AdHolder> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * An ad that arrived after the list was set takes the first empty slot, or goes last.
     */
    public void addItem(AdHolder holder) {
        // Example: for [promo, empty, empty] a new ad replaces index 1, and only that row is
        // redrawn. With no empty slot, the ad becomes a new last row.
        int index = 0;
        for (AdHolder item : items) {
            if (item.placeholder) {
                // set only replaces an element, so it does not disturb the running iteration, and
                // the method returns right after it.
                items.set(index, holder);
                notifyItemChanged(index);
                return;
            }
            index++;
        }
        items.add(holder);
        notifyItemInserted(items.size() - 1);
    }

    public void setAdActionListener(AdActionListener listener) {
        this.listener = listener;
    }

    public void setSpaceClickListener(View.OnClickListener spaceClickListener) {
        this.spaceClickListener = spaceClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        AdHolder holder = items.get(position);
        // A server ad wins over network ads in the same holder. A holder with none of the three
        // ads is an empty row.
        if (holder.serverConfigAd != null) {
            return TYPE_PROMO;
        }
        if (holder.appLovinAd != null || holder.startAppAd != null) {
            return TYPE_NATIVE;
        }
        return TYPE_EMPTY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(viewType == TYPE_EMPTY ? R.layout.ad_item_empty : R.layout.ad_item, parent, false);
        if (horizontal) {
            // Inflating against the parent without attaching gives the view layout params here,
            // which are then set to the card width for both layouts.
            view.getLayoutParams().width = DisplayUtils.defaultCardWidth;
        }
        if (viewType == TYPE_EMPTY) {
            return new EmptyViewHolder(view);
        }
        return new AdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdHolder item = items.get(position);
        switch (getItemViewType(position)) {
            case TYPE_PROMO:
                ((AdViewHolder) holder).bindPromo(item.serverConfigAd);
                break;
            case TYPE_NATIVE:
                // AppLovin wins over StartApp when both are set.
                if (item.appLovinAd != null) {
                    ((AdViewHolder) holder).bindAppLovin(item.appLovinAd);
                } else {
                    ((AdViewHolder) holder).bindStartApp(item.startAppAd);
                }
                break;
            default:
                // A null space listener leaves empty rows with no tap action.
                holder.itemView.setOnClickListener(spaceClickListener);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return items == null ? 0 : items.size();
    }

    protected class AdViewHolder extends RecyclerView.ViewHolder {
        protected ImageView ivImage;
        protected TextView tvTitle;
        protected TextView tvDescr;
        protected Button btnInstall;

        private AdViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescr = itemView.findViewById(R.id.tvDescr);
            btnInstall = itemView.findViewById(R.id.btnInstall);
        }

        /**
         * Shared by all three bind methods, so every row is fully reset on each bind.
         */
        private void bind(String title, String description, String imageUrl, View.OnClickListener click) {
            tvTitle.setText(title);
            tvDescr.setText(description);
            // Rows are recycled. Cancelling the old load and clearing the image stops a previous
            // ad's picture from landing in this row.
            Picasso.with(itemView.getContext()).cancelRequest(ivImage);
            ivImage.setImageDrawable(null);
            // Without an image URL, the image stays blank.
            if (!TextUtils.isEmpty(imageUrl)) {
                Picasso.with(itemView.getContext()).load(imageUrl).into(ivImage);
            }
            // The whole card and the install button do the same thing.
            itemView.setOnClickListener(click);
            btnInstall.setOnClickListener(click);
        }

        /**
         * A promo app: the tap reports its package, which the listener opens in the store.
         */
        public void bindPromo(final ServerAd ad) {
            // The image address is the config's base URL followed directly by the ad's image path.
            bind(ad.getTitle(), ad.getDescription(), AppConfig.getInstance().getBaseUrl() + ad.getImagePath(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // A ServerAd that is not a PromoApp reports null.
                        listener.onAdAction(ad instanceof PromoApp ? ((PromoApp) ad).packageName : null);
                    }
                }
            });
        }

        public void bindAppLovin(final AppLovinNativeAd ad) {
            bind(ad.getTitle(), ad.getDescriptionText(), ad.getIconUrl(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The network opens the click target itself; the listener is only told that a
                    // click happened.
                    ad.launchClickTarget(v.getContext());
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }
            });
        }

        public void bindStartApp(final NativeAdDetails ad) {
            bind(ad.getTitle(), ad.getDescription(), ad.getImageUrl(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.sendClick(v.getContext());
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }
            });
        }
    }

    protected class EmptyViewHolder extends RecyclerView.ViewHolder {
        private EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onAdAction carries a promo's package name, which may be null. onAdClick follows a native
     * ad's own click handling.
     */
    public interface AdActionListener {
        void onAdAction(String packageName);

        void onAdClick();
    }
}
