/*
 * Binds NewsFeedActivity's list, progress panel, error text and status-bar spacer by id. It routes
 * the back button through a debounced listener to abBackClick. The activity has no field for the
 * back button, so only this class keeps a reference to it.
 */
package btc.free.get.crane.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.monero.R;

public class NewsFeedActivity_ViewBinding<T extends NewsFeedActivity> extends BaseActivity_ViewBinding<T> {
  private View backButtonView;

  public NewsFeedActivity_ViewBinding(final T target, View source) {
    super(target, source);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    // The field rlProgress is bound to the pbProgress id and cast to RelativeLayout.
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'rlProgress'", RelativeLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.vMargin = Utils.findRequiredView(source, R.id.vMargin, "field 'vMargin'");
    View view = Utils.findRequiredView(source, R.id.abBack, "method 'abBackClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abBackClick();
      }
    });
  }
}
