/*
 * Binds TutorialFourthItem's four views and attaches debouncing click listeners to the code image
 * and the register button, which call clickQrCode and clickRegister. The two clicked views are
 * kept in their own fields so unbind can remove their listeners after clearing the fragment's
 * fields. A second unbind throws IllegalStateException.
 */
package btc.free.get.crane.tutorial;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.monero.R;

public class TutorialFourthItem_ViewBinding<T extends TutorialFourthItem> implements Unbinder {
  protected T target;

  private View qrCodeView;
  private View registerView;

  public TutorialFourthItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its type, and its message names the
    // field, so a layout mismatch points straight at the id involved.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.etWallet = Utils.findRequiredViewAsType(source, R.id.etWallet, "field 'etWallet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivCode, "field 'ivCode' and method 'clickQrCode'");
    target.ivCode = Utils.castView(view, R.id.ivCode, "field 'ivCode'", ImageView.class);
    qrCodeView = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of taps does not start
    // several scans.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQrCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'clickRegister'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.etWallet = null;
    target.ivCode = null;
    target.btnRegister = null;

    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    this.target = null;
  }
}
