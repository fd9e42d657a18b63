/*
 * Binds the privacy checkbox to TutorialZeroItem and installs an OnCheckedChangeListener that
 * calls cbPrivacyChechChange on every change. The listener ignores the new-state argument, because
 * the fragment reads isChecked itself. unbind clears the field, removes the listener through the
 * retained privacyView and throws if called twice.
 */
package btc.free.get.crane.tutorial;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.monero.R;

public class TutorialZeroItem_ViewBinding<T extends TutorialZeroItem> implements Unbinder {
  protected T target;

  private View privacyView;

  public TutorialZeroItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view must be a CheckBox for the field cast and a CompoundButton for the listener cast.
    view = Utils.findRequiredView(source, R.id.cbPrivacy, "field 'cbPrivacy' and method 'cbPrivacyChechChange'");
    target.cbPrivacy = Utils.castView(view, R.id.cbPrivacy, "field 'cbPrivacy'", CheckBox.class);
    privacyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.cbPrivacyChechChange();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbPrivacy = null;

    ((CompoundButton) privacyView).setOnCheckedChangeListener(null);
    privacyView = null;

    this.target = null;
  }
}
