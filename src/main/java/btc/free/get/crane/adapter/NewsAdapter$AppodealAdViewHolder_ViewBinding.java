/*
 * Connects the six views of an Appodeal native-ad row to the matching fields of an
 * `AppodealAdViewHolder`, and releases them. The constructor looks up each view by id and type in
 * the inflated row, and fails if one is absent. `unbind` sets every field to null and drops the
 * target, so the views can be released once the holder is finished with.
 */
package btc.free.get.crane.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.monero.R;

public class NewsAdapter$AppodealAdViewHolder_ViewBinding<T extends NewsAdapter.AppodealAdViewHolder> implements Unbinder {
  protected T target;

  public NewsAdapter$AppodealAdViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'descriptionTextView'", TextView.class);
    target.installButton = Utils.findRequiredViewAsType(source, R.id.btn_install, "field 'installButton'", Button.class);
    // `flContainerInteraction` is the view that `AppodealAdViewHolder.bind` registers for the ad's
    // interaction, so it must exist in every layout this holder inflates.
    target.flContainerInteraction = Utils.findRequiredViewAsType(source, R.id.flContainerInteraction, "field 'flContainerInteraction'", FrameLayout.class);
    target.adChoicesContainer = Utils.findRequiredViewAsType(source, R.id.container_ad_choices, "field 'adChoicesContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes `unbind` work only once per binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconImageView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.installButton = null;
    target.flContainerInteraction = null;
    target.adChoicesContainer = null;

    this.target = null;
  }
}
