/*
 * ButterKnife binding for RateScreenContent: it finds both buttons, assigns them to the target and
 * attaches debouncing click listeners that call onRateClick and onCancelClick. The found views are
 * kept so that unbind() can detach the listeners before clearing the fields. unbind() works once;
 * a second call throws IllegalStateException.
 */
package btc.free.get.crane.screencontent;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.monero.R;

public class RateScreenContent_ViewBinding<T extends RateScreenContent> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind() can remove the listeners.
     */
    private View rateView;
    private View cancelView;

    public RateScreenContent_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnRate, "field 'btnRate' and method 'onRateClick'");
        target.btnRate = Utils.castView(view, R.id.btnRate, "field 'btnRate'", Button.class);
        rateView = view;
        // The debouncing listener ignores a second click in the same frame, so a double tap does
        // not run onRateClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRateClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCancelClick'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnRate = null;
        target.btnCancel = null;

        // Listeners are detached before the references are dropped, so a later click cannot reach
        // a target whose fields are now null.
        rateView.setOnClickListener(null);
        rateView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
