/*
 * ButterKnife binding for WellcomeScreenContent: the constructor finds tvDescr in the source and
 * assigns it, and fails if it is missing or not a TextView. unbind() clears it and the target, and
 * throws IllegalStateException if it is called again.
 */
package btc.free.get.crane.screencontent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.monero.R;

public class WellcomeScreenContent_ViewBinding<T extends WellcomeScreenContent> implements Unbinder {
    protected T target;

    public WellcomeScreenContent_ViewBinding(T target, View source) {
        this.target = target;

        target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDescr = null;

        this.target = null;
    }
}
