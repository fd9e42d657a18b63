package com.rss.feed;

import java.util.Date;
import java.util.List;

/**
 * Stand-in for the RSS library's article: one item of a feed, as FeedParser reads it.
 */
public class Article {

    private final String title;
    private final String link;
    private final String content;
    private final String image;
    private final Date date;
    private final List<String> tags;

    public Article(String title, String link, String content, String image, Date date, List<String> tags) {
        this.title = title;
        this.link = link;
        this.content = content;
        this.image = image;
        this.date = date;
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    /** The item's content:encoded, or its description when it has none. */
    public String getContent() {
        return content;
    }

    /** The item's image url (enclosure, media:content, media:thumbnail or first <img>), or null. */
    public String getImage() {
        return image;
    }

    public Date getDate() {
        return date;
    }

    public List<String> getTags() {
        return tags;
    }
}
