/*
 * Binds a Facebook NativeAd into a row. A fresh AdChoicesView goes into its container, the icon
 * loads through Picasso, the texts and call to action are set, and only the action button is
 * registered with the ad.
 */
package btc.free.get.crane.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.squareup.picasso.Picasso;

import free.monero.R;

/**
 * A Facebook native ad row with its AdChoices icon; the action button is registered for the ad's
 * interaction.
 */
public class PayFbViewHolder extends RecyclerView.ViewHolder {

    protected ImageView ivIcon;
    protected TextView tvTitle;
    protected TextView tvDescr;
    protected Button btnAction;
    protected ViewGroup adChoicesContainer;

    public PayFbViewHolder(View itemView) {
        super(itemView);
        ivIcon = itemView.findViewById(R.id.ivIcon);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvDescr = itemView.findViewById(R.id.tvDescr);
        btnAction = itemView.findViewById(R.id.btnAction);
        adChoicesContainer = itemView.findViewById(R.id.container_ad_choices);
    }

    public void bind(NativeAd ad) {
        // cleared first so a recycled row holds one AdChoicesView
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(new AdChoicesView(itemView.getContext(), ad, false));

        // Cancels any icon load still pending for the row's earlier ad, so it cannot overwrite the
        // new one.
        Picasso.with(itemView.getContext()).cancelRequest(ivIcon);
        // An ad without an icon skips the load.
        if (ad.getAdIcon() != null) {
            Picasso.with(itemView.getContext())
                    .load(ad.getAdIcon().getUrl())
                    .into(ivIcon);
        }
        tvTitle.setText(ad.getAdTitle());
        tvDescr.setText(ad.getAdBody());
        btnAction.setText(ad.getAdCallToAction());

        // Only the button is registered, so taps elsewhere in the row do not reach the ad.
        ad.registerViewForInteraction(btnAction);
    }
}
