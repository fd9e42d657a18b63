/*
 * Connects a `NativeAdViewHolder` to its icon, title, description, install button, ad-choices
 * container and sponsored label. The constructor looks up each view by id and checks its type.
 * `unbind` sets every field and the target to null, and refuses to run a second time.
 */
package btc.free.get.crane.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.monero.R;

public class NewsAdapter$NativeAdViewHolder_ViewBinding<T extends NewsAdapter.NativeAdViewHolder> implements Unbinder {
  protected T target;

  public NewsAdapter$NativeAdViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'descriptionTextView'", TextView.class);
    target.installButton = Utils.findRequiredViewAsType(source, R.id.btn_install, "field 'installButton'", Button.class);
    // The container must be a `ViewGroup`, because `bind` removes and adds children in it.
    target.adChoicesContainer = Utils.findRequiredViewAsType(source, R.id.container_ad_choices, "field 'adChoicesContainer'", ViewGroup.class);
    // The field name `sponsorred` must match the holder's field as spelled, or this assignment
    // would not compile.
    target.sponsorred = Utils.findRequiredViewAsType(source, R.id.txt_sponsored, "field 'sponsorred'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconImageView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.installButton = null;
    target.adChoicesContainer = null;
    // The sponsored label is cleared along with the other views, even though the holder's `bind`
    // never sets it.
    target.sponsorred = null;

    this.target = null;
  }
}
