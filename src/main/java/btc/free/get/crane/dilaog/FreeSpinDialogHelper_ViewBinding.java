/*
 * ButterKnife binder for FreeSpinDialogHelper: the constructor looks up the title, description and
 * OK views, writes them into the dialog's public fields and routes OK clicks to onCLick, and
 * unbind reverses this. The findRequired lookups fail with the quoted field description when an id
 * is missing or has the wrong type.
 */
package btc.free.get.crane.dilaog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.monero.R;

public class FreeSpinDialogHelper_ViewBinding<T extends FreeSpinDialogHelper> implements Unbinder {
  protected T target;

  private View btnOkView;

  public FreeSpinDialogHelper_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onCLick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    btnOkView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // processed, so a fast double tap calls onCLick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binder can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDescr = null;
    target.btnOk = null;

    // Clearing the listener drops the anonymous class's reference to target.
    btnOkView.setOnClickListener(null);
    btnOkView = null;

    this.target = null;
  }
}
