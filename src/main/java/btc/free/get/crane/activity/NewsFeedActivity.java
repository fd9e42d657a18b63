/*
 * Shows a news list. onCreate sizes the status bar spacer and calls loadFeed, which starts a
 * FeedParser download and installs a callback. On success, the list is filled through NewsAdapter
 * together with the promo apps from AppConfig, and item clicks open either a store page or
 * NewsItemActivity. On error, the progress panel is replaced by an error text.
 */
package btc.free.get.crane.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.adapter.NewsAdapter;
import btc.free.get.crane.helper.DisplayUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.feed.parser.FeedParser;
import com.rss.feed.Article;

import free.monero.R;

import java.util.ArrayList;

import serverconfig.great.app.serverconfig.AppConfig;

public class NewsFeedActivity extends BaseActivity {

    private NewsAdapter adapter;

    @BindView(R.id.rvItems)
    public RecyclerView rvItems;
    @BindView(R.id.pbProgress)
    public RelativeLayout rlProgress;
    @BindView(R.id.tvError)
    public TextView tvError;

    @BindView(R.id.vMargin)
    protected View vMargin;

    @Override
    protected void setContentLayout() {

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusBarColor));
        }
        setContentView(R.layout.news_feed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            vMargin.getLayoutParams().height = DisplayUtils.getStatusBarHeight();
        }
        loadFeed();
    }

    /**
     * Sets up the list and starts the feed download. The list stays hidden and the progress panel
     * visible until a callback arrives.
     */
    private void loadFeed() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvItems.getContext(), LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(linearLayoutManager);
        rvItems.setHasFixedSize(true);
        rlProgress.setVisibility(View.VISIBLE);
        rvItems.setVisibility(View.GONE);
        FeedParser task = new FeedParser();
        // The feed address comes from the news.feed.url system property, with a built-in default
        // when the property is not set.
        task.execute(System.getProperty("news.feed.url", "https://news.example/feed/"));
        task.setCallback(new FeedParser.Callback() {
            @Override
            public void onSuccess(ArrayList<Article> feed) {
                // Swaps the progress panel for the list and builds a new adapter for each
                // successful load.
                rvItems.setVisibility(View.VISIBLE);
                rlProgress.setVisibility(View.GONE);
                adapter = new NewsAdapter(feed, AppConfig.getPromoApps(), null);
                adapter.setListener(new NewsAdapter.OnItemClickListener() {
                    @Override
                    public void onUrlClick(String url) {
                        String packageId = url;
                        // A null or empty url falls back to a fixed package id. The market scheme
                        // opens the store app; if no activity can handle it, the same id is opened
                        // on the web store page instead.
                        if (url == null || url.length() == 0) {
                            packageId = "great.apps.volume.flash";
                        }
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + packageId)));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));
                        }
                    }

                    @Override
                    public void onTagClick(String url) {
                        // Opens the tapped item in NewsItemActivity and passes its address under
                        // the "url" extra.
                        Intent intent = new Intent(NewsFeedActivity.this, NewsItemActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                });
                rvItems.setAdapter(adapter);
            }

            @Override
            public void onError() {
                // The view changes for the error are posted through App's handler, while onSuccess
                // changes the views directly.
                App.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        rlProgress.setVisibility(View.GONE);
                        rvItems.setVisibility(View.GONE);
                        tvError.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    @OnClick
    public void abBackClick() {
        onBackPressed();
    }
}
