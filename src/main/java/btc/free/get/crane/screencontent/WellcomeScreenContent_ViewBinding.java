package btc.free.get.crane.screencontent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import free.monero.R;

public class WellcomeScreenContent_ViewBinding<T extends WellcomeScreenContent> implements Unbinder {
    protected T target;

    /**
     * Sets target.tvDescr from the TextView with id tvDescr inside source.
     */
    public WellcomeScreenContent_ViewBinding(T target, View source) {
        this.target = target;

        target.tvDescr = butterknife.a.b.a(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    }
}
