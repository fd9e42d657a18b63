/*
 * Connects a drawer row holder to its icon and text views in an inflated row, and releases them
 * later. The constructor finds both views by id and stores them in the holder's fields. `unbind`
 * sets those fields to null, then drops the target.
 */
package btc.free.get.crane.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.monero.R;

public class DrawerAdapter$DraerItemViewHolder_ViewBinding<T extends DrawerAdapter.DraerItemViewHolder> implements Unbinder {
  protected T target;

  public DrawerAdapter$DraerItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the row layout has no view with this id, or if the view
    // is not an `ImageView`.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second `unbind` call fails here, because the first one already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvText = null;

    this.target = null;
  }
}
