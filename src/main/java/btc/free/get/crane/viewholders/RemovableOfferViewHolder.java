/*
 * An offers-screen row that binds three fields of AdViewData into name, description and icon, and
 * sends every tap on the row to the listener with this holder.
 */
package btc.free.get.crane.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.data.AdItem;

import com.squareup.picasso.Picasso;

import free.monero.R;

/**
 * An offers-screen row: the offer's name, description and icon. A tap dismisses the row through
 * the listener, which then runs the offer's click.
 */
public class RemovableOfferViewHolder extends RecyclerView.ViewHolder {

    protected ImageView ivIcon;
    protected TextView tvTitle;
    protected TextView tvDescr;

    public RemovableOfferViewHolder(View itemView, final OnDismissListener listener) {
        super(itemView);
        ivIcon = itemView.findViewById(R.id.ivIcon);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvDescr = itemView.findViewById(R.id.tvDescr);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder is passed so that the listener can find which row was tapped.
                listener.onOfferDismissed(RemovableOfferViewHolder.this);
            }
        });
    }

    /**
     * OfferListController builds the offer with AdItem.create(3, name, description, iconUrl, ...),
     * so the name is in callToAction, the description in footer and the icon URL in label.
     */
    public void bind(AdItem.AdViewData data) {
        tvTitle.setText(data.callToAction);
        tvDescr.setText(data.footer);
        // Cancelled first so a late icon from the earlier binding cannot overwrite this row; an
        // empty label loads nothing.
        Picasso.with(itemView.getContext()).cancelRequest(ivIcon);
        if (!TextUtils.isEmpty(data.label)) {
            Picasso.with(itemView.getContext()).load(data.label).into(ivIcon);
        }
    }

    public interface OnDismissListener {
        void onOfferDismissed(RemovableOfferViewHolder holder);
    }
}
