package btc.free.get.crane.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import free.monero.R;

public class NewsItemActivity extends AppCompatActivity
{
  @BindView(R.id.pbProcessing)
  public ProgressBar pbProcessing;

  @BindView(R.id.adView)
  public AdView adView;

  @BindView(R.id.pbProgress)
  public RelativeLayout rlProgress;

  @BindView(R.id.webView)
  public WebView webView;

  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.news_item_activity);
    ButterKnife.bind(this);
    String url = getIntent().getStringExtra("url");
    webView.setWebChromeClient(new WebChromeClient()
    {
      @Override
      public void onProgressChanged(WebView view, int progress)
      {
        super.onProgressChanged(view, progress);
        if (progress < 100)
        {
          pbProcessing.setVisibility(View.VISIBLE);
          if (progress > pbProcessing.getProgress())
          {
            ObjectAnimator animator = ObjectAnimator.ofInt(pbProcessing, "progress", progress);
            animator.setDuration(200L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
          }
          else if (progress < pbProcessing.getProgress())
          {
            // Progress went backwards (new page): animate from zero
            ObjectAnimator animator = ObjectAnimator.ofInt(pbProcessing, "progress", 0, progress);
            animator.setDuration(200L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
          }
        }
        else
        {
          pbProcessing.setVisibility(View.GONE);
        }
      }
    });
    WebSettings settings = webView.getSettings();
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(false);
    settings.setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebViewClient()
    {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String link)
      {
        view.loadUrl(link);
        return true;
      }
    });
    webView.loadUrl(url);
    setupAds();
  }

  private void setupAds()
  {
    adView.setAdListener(new AdListener()
    {
      private int failedLoads = 0;

      // Reload after a failure, giving up at the third one
      @Override
      public void onAdFailedToLoad(int errorCode)
      {
        failedLoads += 1;
        if (failedLoads != 3) {
          loadAd();
        }
      }

      @Override
      public void onAdLoaded() {}
    });
    loadAd();
  }

  private void loadAd()
  {
    AdRequest request = new AdRequest.Builder()
            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            .addTestDevice("CBC7B5D3A25898CE84156AAF1E015C2F")
            .addTestDevice("17DD23DCBFAFDEC4B0088395832550EF")
            .addTestDevice("0BF14F391B5A0C792A3DBA24A1DB5449").build();
    adView.loadAd(request);
  }

  @OnClick
  public void onBackBtnClick()
  {
    onBackPressed();
  }
}
