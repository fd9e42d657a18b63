package btc.free.get.crane.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import free.monero.R;

public class NewsItemActivity_ViewBinding<T extends NewsItemActivity>
  implements Unbinder
{
  private View backView;
  protected T target;
  
  public NewsItemActivity_ViewBinding(final T target, View view)
  {
    this.target = target;
    target.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
    target.rlProgress = Utils.findRequiredViewAsType(view, R.id.pbProgress, "field 'rlProgress'", RelativeLayout.class);
    target.pbProcessing = Utils.findRequiredViewAsType(view, R.id.pbProcessing, "field 'pbProcessing'", ProgressBar.class);
    target.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", AdView.class);
    backView = Utils.findRequiredView(view, R.id.abBack, "method 'onBackBtnClick'");
    backView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onBackBtnClick();
      }
    });
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.rlProgress = null;
    target.pbProcessing = null;
    target.adView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
