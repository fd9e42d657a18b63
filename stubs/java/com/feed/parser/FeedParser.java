package com.feed.parser;

import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import com.rss.feed.Article;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for the RSS library's reader: execute(url) downloads the feed off the main thread,
 * reads each item and hands the articles to the callback on the main thread, or reports the error
 * there.
 */
public class FeedParser {

    public interface Callback {
        void onSuccess(ArrayList<Article> articles);

        void onError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void execute(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final ArrayList<Article> articles = download(url);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(articles);
                        }
                    });
                } catch (IOException | XmlPullParserException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError();
                        }
                    });
                }
            }
        }).start();
    }

    private static ArrayList<Article> download(String url) throws IOException, XmlPullParserException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return parse(in);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Reads the RSS items: title, link, description or content:encoded (the latter wins), pubDate,
     * categories, and the image of an enclosure, media:content or media:thumbnail, else the first
     * <img> of the content.
     */
    private static ArrayList<Article> parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        // Prefixed names ("content:encoded", "media:thumbnail") are matched as written.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(in, null);

        ArrayList<Article> articles = new ArrayList<>();
        boolean inItem = false;
        String title = null, link = null, description = null, content = null, image = null;
        Date date = null;
        List<String> tags = new ArrayList<>();

        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            String name = parser.getName();
            if (event == XmlPullParser.START_TAG && "item".equals(name)) {
                inItem = true;
                title = link = description = content = image = null;
                date = null;
                tags = new ArrayList<>();
            } else if (event == XmlPullParser.START_TAG && inItem) {
                switch (name) {
                    case "title":
                        title = parser.nextText();
                        break;
                    case "link":
                        link = parser.nextText();
                        break;
                    case "description":
                        description = parser.nextText();
                        break;
                    case "content:encoded":
                        content = parser.nextText();
                        break;
                    case "pubDate":
                        date = parseDate(parser.nextText());
                        break;
                    case "category":
                        tags.add(parser.nextText());
                        break;
                    case "enclosure":
                    case "media:content":
                    case "media:thumbnail":
                        String type = parser.getAttributeValue(null, "type");
                        if (image == null && (type == null || type.startsWith("image"))) {
                            image = parser.getAttributeValue(null, "url");
                        }
                        break;
                }
            } else if (event == XmlPullParser.END_TAG && "item".equals(name)) {
                inItem = false;
                String text = content != null ? content : description;
                if (image == null && text != null) {
                    // No image element: the first <img> of the content, if any.
                    String src = Jsoup.parse(text).select("img").attr("src");
                    image = src.isEmpty() ? null : src;
                }
                articles.add(new Article(title, link, text, image, date, tags));
            }
        }
        return articles;
    }

    /** RFC 822 date, as RSS writes it; null when it does not parse. */
    private static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
