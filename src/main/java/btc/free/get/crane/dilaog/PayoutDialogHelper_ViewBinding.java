/*
 * ButterKnife binder for PayoutDialogHelper: the constructor binds tvTitle, tvDescr and btnBuy and
 * forwards debounced btnBuy clicks to onBtnBuy. It runs during ButterKnife.bind in createView, so
 * tvDescr is set by the time buildDescription uses it. unbind nulls the fields and the listener,
 * and throws if called twice.
 */
package btc.free.get.crane.dilaog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.monero.R;

public class PayoutDialogHelper_ViewBinding<T extends PayoutDialogHelper> implements Unbinder {
  protected T target;

  private View btnBuyView;

  public PayoutDialogHelper_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    // One lookup serves both the field and the click listener; castView reports a wrong view type
    // with the field name.
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onBtnBuy'");
    target.btnBuy = Utils.castView(view, R.id.btnBuy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBuy();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDescr = null;
    target.btnBuy = null;

    btnBuyView.setOnClickListener(null);
    btnBuyView = null;

    this.target = null;
  }
}
