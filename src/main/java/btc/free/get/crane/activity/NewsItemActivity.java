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

import btc.free.get.crane.helper.AdSetup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
    AdSetup.loadBanner(adView);
  }

  @OnClick
  public void onBackBtnClick()
  {
    onBackPressed();
  }
}
