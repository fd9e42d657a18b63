/*
 * Turns a list of `AdItem`s into a feed of ad and offer rows, one holder class per view type.
 * `getItemViewType` works out each row's type from the item's fields. `onCreateViewHolder`
 * inflates a matching holder, and `onBindViewHolder` passes it the item data it needs, plus
 * `enabled` for the two offer types. The adapter is also the listener for those holders. Offer
 * taps and offer dismissals run the item's click listener, and a dismissed feed row is removed and
 * reported through `OnItemRemovedListener`. `setItems` must be called before any row is shown,
 * because no list is set until then.
 */
package btc.free.get.crane.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import btc.free.get.crane.data.AdHolder;
import btc.free.get.crane.data.AdItem;
import btc.free.get.crane.viewholders.PayAdmobViewHolder;
import btc.free.get.crane.viewholders.PayFbViewHolder;
import btc.free.get.crane.viewholders.PayOfferViewHolder;
import btc.free.get.crane.viewholders.PayAppodealViewHolder;
import btc.free.get.crane.viewholders.PayServerAdViewHolder;
import btc.free.get.crane.viewholders.RemovableOfferViewHolder;
import btc.free.get.crane.viewholders.RemovableFeedViewHolder;

import free.monero.R;

import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PayOfferViewHolder.OnOfferActionListener, RemovableOfferViewHolder.OnDismissListener,
        RemovableFeedViewHolder.OnDismissListener {

    /**
     * Passed to the CPI and CPA offer holders on each bind; `setEnabled` rebinds every row so they
     * pick up a change.
     */
    private boolean enabled;

    private List<AdItem> items;
    private OnItemRemovedListener removeListener;


    public MainAdapter(OnItemRemovedListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The cases must match the numbers that `getItemViewType` returns; any other type gives no
        // holder.
        switch (viewType) {
            case 1:
                holder = new PayFbViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_adapter_fb_item, parent, false));
                break;
            case 5:
                holder = new PayAdmobViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admob_ad, parent, false));
                break;
            case 6:
                holder = new PayServerAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_adapter_item, parent, false));
                break;
            case 7:
                holder = new PayAppodealViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_adapter_item, parent, false));
                break;
            case 12:
                // This adapter is passed in as the dismiss listener, so `onOfferDismissed` runs
                // when the row is dismissed.
                holder = new RemovableOfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_adapter_item, parent, false), this);
                break;
            case 11:
                // Offer holders get this adapter as their listener, which routes taps to
                // `onOfferAction`.
                holder = new btc.free.get.crane.viewholders.CpaOfferViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.main_adapter_offer_item, parent, false)
                        , this);
                break;
            case 10:
                holder = new btc.free.get.crane.viewholders.CpiOfferViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.main_adapter_offer_item, parent, false),
                        this);
                break;
            case 20:
                holder = new RemovableFeedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_adapter_item, parent, false),
                        this);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the data, so each cast below matches the holder made
        // for that type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                ((PayFbViewHolder) holder).bind(items.get(position).holder.facebookAd);
                break;
            case 5:
                ((PayAdmobViewHolder) holder).bind();
                break;
            case 6:
                ((PayServerAdViewHolder) holder).bind(items.get(position).holder.serverConfigAd);
                break;
            case 7:
                ((PayAppodealViewHolder) holder).bind(items.get(position));
                break;
            case 10:
                ((btc.free.get.crane.viewholders.CpiOfferViewHolder) holder).bind(items.get(position), enabled);
                break;
            case 11:
                ((btc.free.get.crane.viewholders.CpaOfferViewHolder) holder).bind(items.get(position), enabled);
                break;
            case 12:
                ((RemovableOfferViewHolder) holder).bind(items.get(position).viewData);
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only `PayOfferViewHolder` rows are told when they attach and detach; other holder types
        // are ignored.
        if (holder instanceof PayOfferViewHolder) {
            ((PayOfferViewHolder) holder).onAttached();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof PayOfferViewHolder) {
            ((PayOfferViewHolder) holder).onDetached();
        }
    }

    /**
     * Checks run in order, and the first match wins. A `viewData` type of 1, 2 or 3 maps to 11, 10
     * or 12; any other `viewData` type falls through. Then `holder` picks 6, 1 or 7, with
     * `serverConfigAd` ahead of `facebookAd`, and `facebookAd` ahead of `appodealAd`. Then a
     * `kind` of 21 gives 20, and anything left gives 5. For example, `viewData.type` 4 with only
     * `facebookAd` set gives 1, while an item with no `viewData`, no `holder` and `kind` 0 gives
     * 5.
     */
    @Override
    public int getItemViewType(int position) {
        AdItem item = items.get(position);
        if (item.viewData != null) {
            switch (item.viewData.type) {
                case 1:
                    return 11;
                case 2:
                    return 10;
                case 3:
                    return 12;
            }
        }
        if (item.holder != null) {
            AdHolder holder = item.holder;
            if (holder.serverConfigAd != null) {
                return 6;
            }
            if (holder.facebookAd != null) {
                return 1;
            }
            if (holder.appodealAd != null) {
                return 7;
            }
        }
        if (item.kind == 21) {
            return 20;
        }

        return 5;
    }

    /**
     * Rebinds every row so the offer holders receive the new enabled flag.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // A full refresh is used because the flag affects every offer row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<AdItem> list) {
        // The list is kept by reference, so the dismiss handlers below remove entries from the
        // caller's own list.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public void onOfferAction(PayOfferViewHolder holder) {
        // Checking the position against 0 and `items.size()` rules out -1 (no position) and
        // indexes past the end of the list.
        if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < items.size()) {
            AdItem item = items.get(holder.getAdapterPosition());
            if (item.viewData.clickListener != null) {
                // The listener gets a null `View`, so it must not depend on its argument.
                item.viewData.clickListener.onClick(null);
            }
        }
    }

    @Override
    public void onOfferDismissed(RemovableOfferViewHolder holder) {
        if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < items.size()) {
            // The item is read before removal so that its click listener can still be run
            // afterwards.
            AdItem item = items.get(holder.getAdapterPosition());
            items.remove(holder.getAdapterPosition());
            // No notification has been sent yet, so `getAdapterPosition` still returns the index
            // that was just removed.
            notifyItemRemoved(holder.getAdapterPosition());

            if (item.viewData.clickListener != null) {
                item.viewData.clickListener.onClick(null);
            }
        }
    }

    @Override
    public void onFeedItemDismissed(RemovableFeedViewHolder holder) {
        if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < items.size()) {
            // Unlike an offer dismissal, no click listener runs here; only `removeListener` hears
            // about the removal.
            items.remove(holder.getAdapterPosition());
            notifyItemRemoved(holder.getAdapterPosition());
            if(removeListener != null) {
                removeListener.onItemRemoved();
            }
        }
    }

    /**
     * Implemented by the owner of the adapter, which is told after a feed row has been removed
     * from the list.
     */
    public interface OnItemRemovedListener {
        void onItemRemoved();
    }
}
