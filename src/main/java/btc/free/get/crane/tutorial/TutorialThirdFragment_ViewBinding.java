/*
 * Binds TutorialThirdFragment's install button field. Clicks on the install and next buttons go
 * through debouncing listeners to onBtnInstallClick and onBtnNextClick. The next button has no
 * field on the fragment, so its view is held only here, in nextView, for unbind to detach its
 * listener.
 */
package btc.free.get.crane.tutorial;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.monero.R;

public class TutorialThirdFragment_ViewBinding<T extends TutorialThirdFragment> implements Unbinder {
  protected T target;

  private View installView;
  private View nextView;

  public TutorialThirdFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnInstall, "field 'btnInstall' and method 'onBtnInstallClick'");
    target.btnInstall = Utils.castView(view, R.id.btnInstall, "field 'btnInstall'", TextView.class);
    installView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnInstallClick();
      }
    });
    // The required-view check still applies here: a layout without btnNext fails to bind, even
    // though no field receives that view.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onBtnNextClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnInstall = null;

    installView.setOnClickListener(null);
    installView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
