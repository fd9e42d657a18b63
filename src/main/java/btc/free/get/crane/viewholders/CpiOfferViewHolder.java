/*
 * An offer row for the pay-per-install type; all binding and click handling comes from
 * PayOfferViewHolder.
 */
package btc.free.get.crane.viewholders;

import android.view.View;

/**
 * Row of a pay-per-install offer (AdItem type 2).
 */
public class CpiOfferViewHolder extends PayOfferViewHolder {

    public CpiOfferViewHolder(View itemView, OnOfferActionListener listener) {
        super(itemView, listener);
    }
}
