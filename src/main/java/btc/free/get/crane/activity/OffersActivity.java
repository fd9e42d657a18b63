package btc.free.get.crane.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import btc.free.get.crane.App;
import btc.free.get.crane.adapter.MainAdapter;
import btc.free.get.crane.control.OfferListController;
import btc.free.get.crane.control.RewardPopup;
import btc.free.get.crane.data.UserState;
import btc.free.get.crane.helper.AdSetup;
import btc.free.get.crane.helper.AppConstants;
import btc.free.get.crane.helper.BalanceUtils;
import btc.free.get.crane.helper.CommonUtils;
import btc.free.get.crane.helper.DisplayUtils;
import btc.free.get.crane.receiver.NetworkStateReceiver;
import btc.free.get.crane.view.AppRecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;

import free.monero.R;

public class OffersActivity
  extends BaseActivity
  implements MainAdapter.OnItemRemovedListener, OfferListController.OfferClickListener, NetworkStateReceiver.NetworkStateListener
{
  @BindView(R.id.adView)
  public AdView adView;
  private OfferListController controller;
  @BindView(R.id.emptyView)
  protected LinearLayout emptyView;
  private NetworkStateReceiver networkReceiver;
  @BindView(R.id.llNoInet)
  protected ViewGroup llNoInet;
  private long lastExternalIntentTime = -1L;
  private int returnDelaySeconds = 5;
  
  @BindView(R.id.rvItems)
  public AppRecyclerView rvItems;
  @BindView(R.id.text_switcher)
  protected TextSwitcher textSwitcher;
  @BindView(R.id.vMargin)
  protected View vMargin;
  
  @Override
  protected void setContentLayout()
  {
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusBarColor));
    }
    setContentView(R.layout.offrers_activity);
  }
  
  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    ButterKnife.bind(this);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      vMargin.getLayoutParams().height = DisplayUtils.getStatusBarHeight();
    }
    networkReceiver = new NetworkStateReceiver();
    networkReceiver.addListener(this);
    registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    AdSetup.init(this);
    initContent();
  }
  
  @Override
  protected void onDestroy()
  {
    unregisterReceiver(networkReceiver);
    super.onDestroy();
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // Reward the user when returning from an offer after the required delay
    if (lastExternalIntentTime != -1L)
    {
      long elapsed = System.currentTimeMillis() - lastExternalIntentTime;
      lastExternalIntentTime = -1L;
      if (elapsed > returnDelaySeconds * 1000)
      {
        double reward = BalanceUtils.calculateReward();
        UserState userState = App.getUserState();
        userState.addIncome(reward);
        App.setUserState(userState);
        updateBalance(false);
      }
    }
  }
  
  private void initContent()
  {
    setupTextSwitcher();
    updateBalance(true);
    controller = new OfferListController(this, this);
    controller.setClickListener(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(rvItems.getContext(), LinearLayoutManager.VERTICAL, false);
    rvItems.setLayoutManager(layoutManager);
    rvItems.setHasFixedSize(true);
    rvItems.setAdapter(controller.getAdapter());
    controller.setAdapterEnabled(CommonUtils.isNetworkAvailable(this));
    setNoInternetVisible(!CommonUtils.isNetworkAvailable(this));
    rvItems.setEmptyView(emptyView);
    AdSetup.loadBanner(adView);
  }
  
  private void setNoInternetVisible(boolean visible)
  {
    if (visible)
    {
      llNoInet.setVisibility(View.VISIBLE);
      return;
    }
    llNoInet.setVisibility(View.GONE);
  }
  
  @OnClick
  public void abBackClick()
  {
    onBackPressed();
  }
  
  @Override
  public void onConnected()
  {
    controller.setAdapterEnabled(true);
    setNoInternetVisible(false);
  }
  
  @Override
  public void onDisconnected()
  {
    controller.setAdapterEnabled(false);
    setNoInternetVisible(true);
  }
  
  @Override
  public void onOfferClick(String url, int delaySeconds)
  {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(url));
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // no app opens the link: nothing was left, so no reward is pending
      return;
    }
    returnDelaySeconds = delaySeconds;
    lastExternalIntentTime = System.currentTimeMillis();
  }
  
  @Override
  public void onItemRemoved() {}
  
  private void setupTextSwitcher()
  {
    textSwitcher.setFactory(new ViewSwitcher.ViewFactory()
    {
      @Override
      public View makeView()
      {
        TextView textView = new TextView(OffersActivity.this);
        textView.setTextColor(Color.WHITE);
        textView.setMaxLines(1);
        textView.setTextSize(20.0F);
        return textView;
      }
    });
    textSwitcher.setInAnimation(this, R.anim.text_in);
    textSwitcher.setOutAnimation(this, R.anim.text_out);
  }
  
  private void updateBalance(boolean isInitial)
  {
    double balance = App.getUserState().getBalance();
    if ((((TextView)textSwitcher.getCurrentView()).getText() == null) || (String.format("%.8f", balance).equalsIgnoreCase(((TextView)textSwitcher.getCurrentView()).getText().toString())))
    {
      textSwitcher.setText(String.format("%d", Math.round(balance * AppConstants.TOKEN_MULTIPLIER)) + " ctokens");
      return;
    }
    textSwitcher.setText(String.format("%d", Math.round(balance * AppConstants.TOKEN_MULTIPLIER)) + " ctokens");
    if (!isInitial)
    {
      RewardPopup.showBalanceChange(this, textSwitcher);
    }
  }
}
