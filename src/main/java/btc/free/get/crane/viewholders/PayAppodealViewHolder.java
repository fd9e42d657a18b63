/*
 * Binds an Appodeal native ad, held by an AdItem, into an icon, title and description row, loading
 * the icon with Picasso. It then hands the whole row view to the ad for its interaction handling.
 */
package btc.free.get.crane.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.data.AdItem;

import com.appodeal.ads.NativeAd;
import com.squareup.picasso.Picasso;

import free.monero.R;

import serverconfig.great.app.serverconfig.util.StringUtils;

/**
 * An Appodeal native ad row; the whole row is registered for the ad's interaction.
 */
public class PayAppodealViewHolder extends RecyclerView.ViewHolder {

    protected ImageView ivIcon;
    protected TextView tvTitle;
    protected TextView tvDescr;

    public PayAppodealViewHolder(View itemView) {
        super(itemView);
        ivIcon = itemView.findViewById(R.id.ivIcon);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvDescr = itemView.findViewById(R.id.tvDescr);
    }

    public void bind(AdItem item) {
        // The item's holder must carry a non-null Appodeal ad at this point.
        NativeAd nativeAd = item.holder.appodealAd;

        // Cancelling first stops an icon that is still loading for the row's earlier ad from
        // landing after the rebind.
        Picasso.with(itemView.getContext()).cancelRequest(ivIcon);
        if (!StringUtils.isEmpty(nativeAd.getIconUrl())) {
            Picasso.with(itemView.getContext())
                    .load(nativeAd.getIconUrl())
                    .into(ivIcon);
        }
        tvTitle.setText(nativeAd.getTitle());
        tvDescr.setText(nativeAd.getDescription());

        // The view is registered on every bind, so a recycled row is tied to the ad it now shows.
        nativeAd.registerViewForInteraction(itemView);
    }
}
