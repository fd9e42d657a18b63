package btc.free.get.crane.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import free.monero.R;

public class PayoutActivity_ViewBinding<T extends PayoutActivity>
  extends BaseActivity_ViewBinding<T>
{
  private View payoutView;
  private View qrView;
  
  public PayoutActivity_ViewBinding(final T target, View view)
  {
    super(target, view);
    target.etWallet = Utils.findRequiredViewAsType(view, R.id.etWallet, "field 'etWallet'", EditText.class);
    View clickView = Utils.findRequiredView(view, R.id.ivCode, "field 'ivCode' and method 'clickQrCode'");
    target.ivCode = Utils.castView(clickView, R.id.ivCode, "field 'ivCode'", ImageView.class);
    qrView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.clickQrCode();
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.llWallet = Utils.findRequiredViewAsType(view, R.id.llWallet, "field 'llWallet'", LinearLayout.class);
    target.ivWarning = Utils.findRequiredViewAsType(view, R.id.ivWarning, "field 'ivWarning'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(view, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvExplanation = Utils.findRequiredViewAsType(view, R.id.tvExplanation, "field 'tvExplanation'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.btnGetBtc, "field 'btnGetBtc' and method 'clickPayout'");
    target.btnGetBtc = Utils.castView(clickView, R.id.btnGetBtc, "field 'btnGetBtc'", Button.class);
    payoutView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.clickPayout();
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(view, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvKurs = Utils.findRequiredViewAsType(view, R.id.tvKurs, "field 'tvKurs'", TextView.class);
    target.llExplanations = Utils.findRequiredViewAsType(view, R.id.llExplanations, "field 'llExplanations'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", AdView.class);
  }
}
