/*
 * Connects IndicatorController's indicator and vDots fields to views in a source layout and fails
 * if either id is absent. unbind clears both fields again; it may run only once, and a second call
 * throws IllegalStateException.
 */
package btc.free.get.crane.tutorial;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.monero.R;

public class IndicatorController_ViewBinding<T extends IndicatorController> implements Unbinder {
  protected T target;

  public IndicatorController_ViewBinding(T target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.vDots = Utils.findRequiredView(source, R.id.vDots, "field 'vDots'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.vDots = null;

    this.target = null;
  }
}
