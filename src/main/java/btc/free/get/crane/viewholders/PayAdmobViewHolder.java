/*
 * Holds the AdMob AdView found in the row and loads a banner on the first bind only, guarded by a
 * per-holder flag.
 */
package btc.free.get.crane.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import free.monero.R;

/**
 * An AdMob banner row; the banner is requested once, at the row's first bind.
 */
public class PayAdmobViewHolder extends RecyclerView.ViewHolder {

    protected AdView adView;
    private boolean requested = false;

    public PayAdmobViewHolder(View itemView) {
        super(itemView);
        adView = itemView.findViewById(R.id.adView);
    }

    public void bind() {
        // The flag belongs to the holder, not to a position, so when RecyclerView reuses this
        // holder the banner already loaded stays and no new request goes out.
        if (requested) {
            return;
        }
        requested = true;
        adView.loadAd(new AdRequest.Builder().addTestDevice("0B67E9E26F89EFAF7A1F6A5B1E617F52").build());
    }
}
