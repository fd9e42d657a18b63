package btc.free.get.crane.screencontent;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import free.monero.R;

/**
 * Binds both buttons and sends their clicks to onRateClick and onCancelClick on target.
 */
public class RateScreenContent_ViewBinding<T extends RateScreenContent> implements Unbinder {
    protected T target;

    private View rateView;
    private View cancelView;

    public RateScreenContent_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each button is looked up first and then cast to Button, and that same view gets the
        // click listener.
        view = butterknife.a.b.a(source, R.id.btnRate, "field 'btnRate' and method 'onRateClick'");
        target.btnRate = butterknife.a.b.b(view, R.id.btnRate, "field 'btnRate'", Button.class);
        rateView = view;
        // target is final so the anonymous listener can call it directly.
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View p0) {
                target.onRateClick();
            }
        });

        view = butterknife.a.b.a(source, R.id.btnCancel, "field 'btnCancel' and method 'onCancelClick'");
        target.btnCancel = butterknife.a.b.b(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        cancelView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View p0) {
                target.onCancelClick();
            }
        });
    }
}
