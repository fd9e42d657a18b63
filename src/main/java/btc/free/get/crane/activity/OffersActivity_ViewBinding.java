package btc.free.get.crane.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import btc.free.get.crane.view.AppRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import free.monero.R;

public class OffersActivity_ViewBinding<T extends OffersActivity>
  extends BaseActivity_ViewBinding<T>
{
  private View backView;
  
  public OffersActivity_ViewBinding(final T target, View view)
  {
    super(target, view);
    target.textSwitcher = Utils.findRequiredViewAsType(view, R.id.text_switcher, "field 'textSwitcher'", TextSwitcher.class);
    target.llNoInet = Utils.findRequiredViewAsType(view, R.id.llNoInet, "field 'llNoInet'", ViewGroup.class);
    target.rvItems = Utils.findRequiredViewAsType(view, R.id.rvItems, "field 'rvItems'", AppRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(view, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", AdView.class);
    target.vMargin = Utils.findRequiredView(view, R.id.vMargin, "field 'vMargin'");
    View clickView = Utils.findRequiredView(view, R.id.abBack, "method 'abBackClick'");
    backView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.abBackClick();
      }
    });
  }
}
