/*
 * Assigns TutorialSecondItem's etReferer and ivIcon from the source view, checking that both ids
 * exist with the expected types, and nulls them on unbind. No listeners are attached here, because
 * the fragment adds its text watcher itself. A second unbind throws IllegalStateException.
 */
package btc.free.get.crane.tutorial;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.monero.R;

public class TutorialSecondItem_ViewBinding<T extends TutorialSecondItem> implements Unbinder {
  protected T target;

  public TutorialSecondItem_ViewBinding(T target, View source) {
    this.target = target;

    target.etReferer = Utils.findRequiredViewAsType(source, R.id.etReferer, "field 'etReferer'", EditText.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etReferer = null;
    target.ivIcon = null;

    this.target = null;
  }
}
