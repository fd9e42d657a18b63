package btc.free.get.crane.screencontent;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import free.monero.R;

public class AdScreenContent_ViewBinding<T extends AdScreenContent> implements Unbinder {
    protected T target;

    /**
     * Sets target.rvItems from the RecyclerView with id rvItems inside source.
     */
    public AdScreenContent_ViewBinding(T target, View source) {
        this.target = target;

        target.rvItems = butterknife.a.b.a(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    }
}
