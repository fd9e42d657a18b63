/*
 * Connects an `ArticleViewHolder` to the image, description, title, time and tags views of a news
 * row. The constructor looks up each view by id and checks its type, failing if one is absent.
 * `unbind` sets all five fields and the target to null, and a second call throws.
 */
package btc.free.get.crane.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.monero.R;

public class NewsAdapter$ArticleViewHolder_ViewBinding<T extends NewsAdapter.ArticleViewHolder> implements Unbinder {
  protected T target;

  public NewsAdapter$ArticleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A row without any one of these five ids throws here, when the holder is created.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tvTags, "field 'tvTags'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvDescr = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvTags = null;

    this.target = null;
  }
}
