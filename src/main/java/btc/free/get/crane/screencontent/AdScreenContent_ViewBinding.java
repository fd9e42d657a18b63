/*
 * ButterKnife binding for AdScreenContent: the constructor finds rvItems in the source view and
 * assigns it, and unbind() clears it. unbind() works once; a second call throws
 * IllegalStateException because target is already null.
 */
package btc.free.get.crane.screencontent;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.monero.R;

public class AdScreenContent_ViewBinding<T extends AdScreenContent> implements Unbinder {
    protected T target;

    public AdScreenContent_ViewBinding(T target, View source) {
        this.target = target;

        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvItems = null;

        this.target = null;
    }
}
