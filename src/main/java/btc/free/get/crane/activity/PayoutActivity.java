package btc.free.get.crane.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import btc.free.get.crane.App;
import btc.free.get.crane.data.UserState;
import btc.free.get.crane.helper.AdSetup;
import btc.free.get.crane.helper.AppConstants;
import btc.free.get.crane.helper.CommonUtils;
import btc.free.get.crane.helper.WalletHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import free.monero.R;

import serverconfig.great.app.serverconfig.AppConfig;

public class PayoutActivity
  extends BaseActivity
{
  @BindView(R.id.adView)
  public AdView adView;
  @BindView(R.id.btnGetBtc)
  protected Button btnGetBtc;
  @BindView(R.id.etWallet)
  protected EditText etWallet;
  @BindView(R.id.ivCode)
  protected ImageView ivCode;
  @BindView(R.id.ivIcon)
  protected ImageView ivIcon;
  @BindView(R.id.ivWarning)
  protected ImageView ivWarning;
  @BindView(R.id.llExplanations)
  protected LinearLayout llExplanations;
  @BindView(R.id.llWallet)
  public LinearLayout llWallet;
  @BindView(R.id.tvBalance)
  protected TextView tvBalance;
  @BindView(R.id.tvExplanation)
  protected TextView tvExplanation;
  @BindView(R.id.tvInfo)
  protected TextView tvInfo;
  @BindView(R.id.tvKurs)
  protected TextView tvKurs;
  
  @Override
  protected void setContentLayout()
  {
    setContentView(R.layout.payout_activity);
  }
  
  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    ButterKnife.bind(this);
    initViews();
  }
  
  private void initViews()
  {
    CommonUtils.tintImage(ivIcon, App.getAppContext().getResources().getColor(R.color.white));
    CommonUtils.tintImage(ivWarning, App.getAppContext().getResources().getColor(R.color.fabcolor));
    UserState userState = App.getUserState();
    etWallet.setText(userState.walletAddress);
    double balance = userState.getBalance();
    tvBalance.setText(String.format("%d", Math.round(AppConstants.TOKEN_MULTIPLIER * balance)) + " ctokens");
    setExplanationText();
    if (balance < AppConstants.TARGET_BALANCE)
    {
      btnGetBtc.setEnabled(false);
      llExplanations.setVisibility(View.VISIBLE);
    }
    else
    {
      btnGetBtc.setEnabled(true);
      llExplanations.setVisibility(View.GONE);
    }
    btnGetBtc.setVisibility(View.GONE);
    llExplanations.setVisibility(View.GONE);
    setInfoText();
    setKursText();
    AdSetup.loadBanner(adView);
    // The wallet section stays hidden until a day after the configured time
    if (AppConfig.getConfigTimestamp() > 1522331656366L)
    {
      llWallet.setVisibility(View.GONE);
      if (System.currentTimeMillis() - AppConfig.getConfigTimestamp() > DateUtils.DAY_IN_MILLIS) {
        llWallet.setVisibility(View.VISIBLE);
      }
    }
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
    UserState userState = App.getUserState();
    userState.walletAddress = etWallet.getText().toString();
    App.setUserState(userState);
  }
  
  private void setInfoText()
  {
    String info1 = getResources().getString(R.string.pay_info_1);
    String info2 = getResources().getString(R.string.pay_info_2);
    String info3 = getResources().getString(R.string.pay_info_3);
    String info4 = getResources().getString(R.string.pay_info_4);
    ForegroundColorSpan whiteSpan1 = new ForegroundColorSpan(App.getAppContext().getResources().getColor(R.color.white));
    ForegroundColorSpan whiteSpan2 = new ForegroundColorSpan(App.getAppContext().getResources().getColor(R.color.white));
    ForegroundColorSpan accentSpan1 = new ForegroundColorSpan(App.getAppContext().getResources().getColor(R.color.fabcolor));
    ForegroundColorSpan accentSpan2 = new ForegroundColorSpan(App.getAppContext().getResources().getColor(R.color.fabcolor));
    int info1End = info1.length();
    String text = info1 + " " + info2;
    int info2End = text.length();
    text += " " + info3;
    int info3End = text.length();
    text += " " + info4;
    Spannable spannable = new SpannableString(text);
    spannable.setSpan(whiteSpan1, 0, info1End, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    spannable.setSpan(accentSpan2, info1End, info2End, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    spannable.setSpan(whiteSpan2, info2End, info3End, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    spannable.setSpan(accentSpan1, info3End, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    tvInfo.setText(spannable);
  }
  
  private void setKursText()
  {
    ForegroundColorSpan whiteSpan = new ForegroundColorSpan(App.getAppContext().getResources().getColor(R.color.white));
    ForegroundColorSpan accentSpan = new ForegroundColorSpan(App.getAppContext().getResources().getColor(R.color.fabcolor));
    String kurs1 = getResources().getString(R.string.kurs1);
    String kurs2 = getResources().getString(R.string.kurs2);
    int kurs1End = kurs1.length();
    kurs2 = kurs1 + " " + kurs2;
    Spannable spannable = new SpannableString(kurs2);
    spannable.setSpan(whiteSpan, 0, kurs1End, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    spannable.setSpan(accentSpan, kurs1End, kurs2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    tvKurs.setText(spannable);
  }
  
  private void setExplanationText()
  {
    String reason = App.getAppContext().getResources().getString(R.string.why_cannot_payout);
    String suffix = App.getAppContext().getResources().getString(R.string.why_cannot_payout_suffix, AppConstants.TARGET_BALANCE);
    ForegroundColorSpan whiteSpan = new ForegroundColorSpan(App.getAppContext().getResources().getColor(R.color.white));
    ForegroundColorSpan accentSpan = new ForegroundColorSpan(App.getAppContext().getResources().getColor(R.color.fabcolor));
    int reasonEnd = reason.length();
    reason += " " + suffix;
    Spannable spannable = new SpannableString(reason);
    spannable.setSpan(whiteSpan, 0, reasonEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    spannable.setSpan(accentSpan, reasonEnd, reason.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    tvExplanation.setText(spannable);
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
    if (result != null)
    {
      String contents = result.getContents();
      if (contents != null)
      {
        etWallet.setText(WalletHelper.parseAddress(contents));
        UserState userState = App.getUserState();
        userState.walletAddress = etWallet.getText().toString();
        App.setUserState(userState);
      }
    }
  }
  
  @OnClick
  public void clickQrCode()
  {
    IntentIntegrator integrator = new IntentIntegrator(this);
    integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
    integrator.initiateScan();
  }
  
  @OnClick
  public void clickPayout()
  {
    if ((etWallet.getText() == null) || (etWallet.getText().length() == 0))
    {
      Toast.makeText(this, "Enter wallet address", Toast.LENGTH_LONG).show();
    }
    else
    {
      Toast.makeText(this, R.string.money_send, Toast.LENGTH_LONG).show();
      UserState userState = App.getUserState();
      userState.setBalance(0.0D);
      App.setUserState(userState);
    }
  }
}
