/*
 * Connects a `CustomAdsViewHolder` to the image, description and title views of a custom ad row.
 * The constructor looks up each view by id. `unbind` sets all three fields and the target to null,
 * and throws if it is called again.
 */
package btc.free.get.crane.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.monero.R;

public class NewsAdapter$CustomAdsViewHolder_ViewBinding<T extends NewsAdapter.CustomAdsViewHolder> implements Unbinder {
  protected T target;

  public NewsAdapter$CustomAdsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These ids are the same ones the article row uses, so the two layouts must both provide them.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvDescr = null;
    target.tvTitle = null;

    this.target = null;
  }
}
