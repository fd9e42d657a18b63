/*
 * An offer row for the pay-per-action type; all binding and click handling comes from
 * PayOfferViewHolder.
 */
package btc.free.get.crane.viewholders;

import android.view.View;

/**
 * Row of a pay-per-action offer (AdItem type 1).
 */
public class CpaOfferViewHolder extends PayOfferViewHolder {

    public CpaOfferViewHolder(View itemView, OnOfferActionListener listener) {
        super(itemView, listener);
    }
}
