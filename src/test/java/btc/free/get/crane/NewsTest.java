/*
 * Checks NewsFeedActivity and the news item screen against feeds that StubServer serves. A
 * successful load fills the list with articles plus one promo row and hides the progress bar. Rows
 * show title, description, date, tags and a thumbnail, and clicks open either the store or the
 * item's WebView. A second test binds NewsAdapter directly to articles that lack text or an image.
 * A third points the feed at a missing path through the news.feed.url system property to reach the
 * error view. base is the server root that start returns, set once for the class; all feed and
 * page URLs are built from it.
 */
package btc.free.get.crane;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import btc.free.get.crane.activity.NewsFeedActivity;
import btc.free.get.crane.adapter.NewsAdapter;
import com.rss.feed.Article;
import free.monero.R;
import serverconfig.great.app.serverconfig.AppConfig;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news feed and the news item screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsTest {

    private static String base;

    @BeforeClass
    public static void server() {
        base = StubServer.start();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void feedListsArticlesAndPromosAndOpensThem() throws Exception {
        assertTrue(Host.waitFor(() -> AppConfig.getConfigTimestamp() > 0));
        NewsFeedActivity activity = Host.launch(NewsFeedActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvItems);
        // The adapter is set only after the feed has loaded; waitFor keeps idling the looper so
        // the result can be delivered.
        assertTrue(Host.waitFor(() -> list.getAdapter() != null));
        Host.idle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pbProgress).getVisibility());

        // 8 articles, a promo app after the sixth
        assertEquals(9, list.getAdapter().getItemCount());
        // View type 1 at position 6 is the promo row, and the eight other rows are articles.
        assertEquals(1, list.getAdapter().getItemViewType(6));

        View row = list.getChildAt(0);
        assertEquals("Monero network completes scheduled upgrade", text(row, R.id.tvTitle));
        assertEquals("Nodes across the network moved to the new release without a hitch.", text(row, R.id.tvDescr));
        // Mon, 09 Dec 2024 09:30:00 +0000
        assertEquals(DateFormat.getDateFormat(activity).format(new Date(1733736600000L)), text(row, R.id.tvTime));
        // Tags are joined with a comma and a space.
        assertEquals("Monero, Network", text(row, R.id.tvTags));
        ImageView thumb = row.findViewById(R.id.ivImage);
        // the thumbnail is the article's image (orange), not the placeholder; Picasso delivers it late
        assertTrue(Host.waitFor(() -> {
            Host.idleFor(250);
            return thumb.getDrawable() instanceof BitmapDrawable;
        }));
        Bitmap bitmap = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
        // The centre pixel needs red above 200 and blue below 100, which the placeholder does not
        // give.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.blue(pixel) < 100);

        // Scrolling first ensures that position 6 has a bound view holder; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(6);
        Host.idle();
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        String store = shadowOf(activity).getNextStartedActivity().getDataString();
        assertTrue(store, store.startsWith("market://details?id=example.apps."));

        row.performClick();
        // row is the first article; follow launches the item screen with the intent that the click
        // started.
        Activity item = Host.follow(activity);
        WebView web = item.findViewById(R.id.webView);
        // The item screen loads the article's link, /news/1.html on the same server.
        assertEquals(base + "/news/1.html", shadowOf(web).getLastLoadedUrl());
        View progress = item.findViewById(R.id.pbProcessing);
        // Progress below 100 keeps the bar visible, and 100 hides it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void articleWithoutTextOrImageSourceShowsThePlaceholder() {
        NewsFeedActivity activity = Host.launch(NewsFeedActivity.class);
        List<Article> articles = Arrays.asList(
                new Article("No text", base + "/news/1.html", null, null, new Date(0), Collections.<String>emptyList()),
                new Article("No image", base + "/news/2.html", "<p><img alt=\"\"/>Text only</p>", "", new Date(0), Collections.<String>emptyList()));
        // Binds rows by hand with view type 0 against a plain FrameLayout parent, so the
        // activity's own list plays no part.
        NewsAdapter adapter = new NewsAdapter(articles, null, null);
        for (int i = 0; i < articles.size(); i++) {
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(row, i);
            assertEquals(articles.get(i).getTitle(), text(row.itemView, R.id.tvTitle));
            // A null text gives an empty description; HTML text is reduced to its plain text, so
            // the empty img tag adds nothing.
            assertEquals(i == 0 ? "" : "Text only", text(row.itemView, R.id.tvDescr));
            // Neither article yields an image, so the GradientDrawable placeholder stays in the
            // thumbnail.
            assertTrue(((ImageView) row.itemView.findViewById(R.id.ivImage)).getDrawable() instanceof GradientDrawable);
        }
    }

    @Test
    public void failedDownloadShowsTheErrorText() throws Exception {
        // The feed URL is read from this property when the activity loads; finally points it back
        // at /feed/ so later tests in the same JVM get the working feed.
        System.setProperty("news.feed.url", base + "/missing/");
        try {
            NewsFeedActivity activity = Host.launch(NewsFeedActivity.class);
            View error = activity.findViewById(R.id.tvError);
            // On failure the error text shows while the progress bar and the list are both gone.
            assertTrue(Host.waitFor(() -> error.getVisibility() == View.VISIBLE));
            assertEquals(View.GONE, activity.findViewById(R.id.pbProgress).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.rvItems).getVisibility());
        } finally {
            System.setProperty("news.feed.url", base + "/feed/");
        }
    }
}
