/*
 * ButterKnife binder for NoMoneyDialogHelper: it finds btnOk, casts it to Button and sends its
 * debounced clicks to btnOkClick. unbind clears the field and the listener, may be called only
 * once, and throws IllegalStateException afterwards.
 */
package btc.free.get.crane.dilaog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.monero.R;

public class NoMoneyDialogHelper_ViewBinding<T extends NoMoneyDialogHelper> implements Unbinder {
  protected T target;

  private View btnOkView;

  public NoMoneyDialogHelper_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing btnOk id produces an error
    // that mentions both.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'btnOkClick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnOk = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;

    this.target = null;
  }
}
