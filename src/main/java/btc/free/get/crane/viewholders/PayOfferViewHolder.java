/*
 * The base row for offers. The constructor finds the views and routes the action button's tap to
 * the listener together with this holder. bind fills the texts, the button's enabled state and the
 * icon from the item's AdViewData, and the attach and detach hooks run and reset a pop-in
 * animation on the button. The subclasses shown add no code, so their layouts must contain all
 * five views.
 */
package btc.free.get.crane.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.data.AdItem;

import com.squareup.picasso.Picasso;

import free.monero.R;

/**
 * An offer row with an action button; the tap goes to the listener with this holder. MainAdapter
 * tells it when the row enters and leaves the window.
 */
public abstract class PayOfferViewHolder extends RecyclerView.ViewHolder {

    protected ImageView ivIcon;
    protected TextView tvTitle;
    protected TextView tvDescr;
    protected TextView tvFooter;
    protected Button btnAction;

    /**
     * Set once in the constructor and used for every bind of this holder.
     */
    private OnOfferActionListener listener;

    public PayOfferViewHolder(View itemView, OnOfferActionListener listener) {
        super(itemView);
        this.listener = listener;
        ivIcon = itemView.findViewById(R.id.ivIcon);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvDescr = itemView.findViewById(R.id.tvDescr);
        tvFooter = itemView.findViewById(R.id.tvFooter);
        btnAction = itemView.findViewById(R.id.btnAction);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder is passed rather than the item, so the listener has to get the
                // position or the item from it, for example through getAdapterPosition.
                PayOfferViewHolder.this.listener.onOfferAction(PayOfferViewHolder.this);
            }
        });
    }

    /**
     * enabled is the adapter's flag: the action is offered only while it is set.
     */
    public void bind(AdItem item, boolean enabled) {
        AdItem.AdViewData data = item.viewData;
        tvTitle.setText(data.headline);
        tvDescr.setText(data.body);
        tvFooter.setText(data.footer);
        btnAction.setText(data.callToAction);
        // A disabled button ignores taps, so onOfferAction is not called while the flag is off.
        btnAction.setEnabled(enabled);
        // Cancelled before the new load, so a late icon from the earlier binding cannot replace
        // this one.
        Picasso.with(itemView.getContext()).cancelRequest(ivIcon);
        // label is loaded as the icon's URL; when it is empty, no image request is made.
        if (!TextUtils.isEmpty(data.label)) {
            Picasso.with(itemView.getContext()).load(data.label).into(ivIcon);
        }
    }

    public void onAttached() {
        // The button starts hidden at half size. After 100 ms it grows to full size and opacity
        // over 200 ms, overshooting a little before it settles.
        btnAction.setAlpha(0.0f);
        btnAction.setScaleX(0.5f);
        btnAction.setScaleY(0.5f);
        btnAction.animate()
                .setStartDelay(100)
                .setDuration(200)
                .setInterpolator(new OvershootInterpolator())
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f);
    }

    public void onDetached() {
        // Cancelling and restoring full size keeps a row that leaves mid-animation from staying
        // faded or shrunk.
        btnAction.animate().cancel();
        btnAction.setAlpha(1f);
        btnAction.setScaleX(1f);
        btnAction.setScaleY(1f);
    }

    public interface OnOfferActionListener {
        void onOfferAction(PayOfferViewHolder holder);
    }
}
