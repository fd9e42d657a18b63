/*
 * A feed row whose only behaviour is to report this holder to the dismiss listener when tapped;
 * the listener decides what removal means.
 */
package btc.free.get.crane.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A feed row that a tap dismisses through the listener.
 */
public class RemovableFeedViewHolder extends RecyclerView.ViewHolder {

    public RemovableFeedViewHolder(View itemView, final OnDismissListener listener) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFeedItemDismissed(RemovableFeedViewHolder.this);
            }
        });
    }

    public interface OnDismissListener {
        void onFeedItemDismissed(RemovableFeedViewHolder holder);
    }
}
