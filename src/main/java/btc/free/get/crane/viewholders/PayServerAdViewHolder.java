/*
 * Binds a server-config ad into a row and makes the whole row open the ad's link in whichever app
 * handles a VIEW intent for it.
 */
package btc.free.get.crane.viewholders;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import free.monero.R;

import serverconfig.great.app.serverconfig.AppConfig;
import serverconfig.great.app.serverconfig.model.ServerAd;

/**
 * A server-config ad row: title, description and image; a tap opens the ad's link.
 */
public class PayServerAdViewHolder extends RecyclerView.ViewHolder {

    protected ImageView ivIcon;
    protected TextView tvTitle;
    protected TextView tvDescr;

    public PayServerAdViewHolder(View itemView) {
        super(itemView);
        ivIcon = itemView.findViewById(R.id.ivIcon);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvDescr = itemView.findViewById(R.id.tvDescr);
    }

    public void bind(final ServerAd ad) {
        tvTitle.setText(ad.getTitle());
        tvDescr.setText(ad.getDescription());

        Picasso.with(itemView.getContext()).cancelRequest(ivIcon);
        Picasso.with(itemView.getContext())
                .load(AppConfig.getInstance().getBaseUrl() + ad.getImagePath())
                .into(ivIcon);

        // The listener is replaced on every bind, so it always holds the ad this row shows now.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.link)));
            }
        });
    }
}
