/*
 * Builds a news feed that mixes RSS articles with ads, then renders and handles taps for each row.
 * The constructor flattens the articles, shuffled custom server ads and Appodeal native ads into
 * one list of `NewsListItem`s, each tagged with a view type. After that, `getItemViewType`,
 * `onCreateViewHolder` and `onBindViewHolder` all go by that tag. Each inner holder fills its
 * views from its item. Article and custom-ad holders also send taps to the `OnItemClickListener`,
 * which `setListener` must set before a row can be tapped.
 */
package btc.free.get.crane.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.data.AdHolder;
import btc.free.get.crane.helper.DisplayUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rss.feed.Article;
import com.appodeal.ads.NativeAd;
import com.facebook.ads.AdChoicesView;
import com.squareup.picasso.Picasso;

import free.monero.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import serverconfig.great.app.serverconfig.util.StringUtils;
import serverconfig.great.app.serverconfig.model.ServerAd;
import serverconfig.great.app.serverconfig.AppConfig;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled once, in the constructor; none of the methods shown changes it afterwards.
     */
    private List<NewsListItem> items = new ArrayList<>();

    private OnItemClickListener listener;

    /**
     * `items` must not be null, because the loop walks it directly. `customAds` is shuffled in
     * place, so the caller's list order changes.
     */
    public NewsAdapter(List<Article> items, List<ServerAd> customAds, List<NativeAd> nativeAds) {

        int currentCustomAd = 0;
        // A null ad list counts as empty, so no ads of that kind are inserted.
        int customAdsCount = customAds == null ? 0 : customAds.size();
        int nativeAdsCount = nativeAds == null ? 0 : nativeAds.size();
        int currentNativeAd = 0;

        if (customAds != null && customAds.size() > 0) {
            Collections.shuffle(customAds);
        }

        // After every third article an ad is inserted: a custom ad after every sixth, a native ad otherwise
        int counter = 1;
        for (Article item : items) {
            this.items.add(NewsListItem.create(item));
            // Worked example: 7 articles, 2 native ads and 1 custom ad give A1 A2 A3 N1 A4 A5 A6
            // C1 A7. Once a list runs out, its slot is simply skipped; the other list does not
            // fill it.
            if (counter % 3 == 0) {
                if (counter % 6 == 0) {
                    if (currentCustomAd < customAdsCount) {
                        this.items.add(NewsListItem.create(customAds.get(currentCustomAd)));
                        currentCustomAd++;
                    }
                } else {
                    if (currentNativeAd < nativeAdsCount) {
                        // Native ads are wrapped with `AdHolder.ofAppodeal`, and
                        // `NewsListItem.create` gives such items view type 3.
                        this.items.add(NewsListItem.create(AdHolder.ofAppodeal(nativeAds.get(currentNativeAd))));
                        currentNativeAd++;
                    }
                }
            }
            counter++;
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                // Each case must match a `viewType` value stored by `NewsListItem.create`.
                holder = new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false));
                break;
            case 1:
                holder = new CustomAdsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_ad_item, parent, false));
                break;
            case 2:
                // Types 2 and 3 inflate the same layout but use different holders, one for
                // Facebook ads and one for Appodeal ads.
                holder = new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facebook_app_white, parent, false));
                break;
            case 3:
                holder = new AppodealAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_facebook_app_white, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position below zero means no usable index, so the row is left unbound.
        position = resolvePosition(holder, position);
        if (position < 0) {
            return;
        }
        // The type is read from the item again, so each cast below matches the holder that
        // `onCreateViewHolder` made for it.
        switch (getItemViewType(position)) {
            case 0:
                ((ArticleViewHolder) holder).bind(items.get(position).article);
                break;
            case 1:
                ((CustomAdsViewHolder) holder).bind(items.get(position).customAd);
                break;
            case 2:
                ((NativeAdViewHolder) holder).bind(items.get(position).nativeAd);
                break;
            case 3:
                ((AppodealAdViewHolder) holder).bind(items.get(position).nativeAd);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    protected class ArticleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        protected ImageView ivImage;
        @BindView(R.id.tvDescr)
        protected TextView tvDescr;
        @BindView(R.id.tvTime)
        protected TextView tvTime;
        @BindView(R.id.tvTags)
        protected TextView tvTags;

        @BindView(R.id.tvTitle)
        protected TextView tvTitle;

        private ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Article article) {
            // The content is parsed twice. The first copy has its images stripped for the
            // description text, and the second is searched for an image to fall back on.
            String content = article.getContent();
            String rawText = content;
            if (rawText != null) {
                Document doc = Jsoup.parse(rawText);
                // Stripping `<img>` tags keeps images out of the description, which
                // `Html.fromHtml` renders.
                doc.select("img").remove();

                rawText = doc.toString();

            }


            // Images are looked up in the original content, before they were stripped
            Elements elements = content == null ? null : Jsoup.parse(content).select("img");

            String imgSrc = article.getImage();

            // The first `<img>` src from the content is used only when the article's own image is
            // null or empty. If both are missing, `imgSrc` stays null or empty.
            if ((imgSrc == null || imgSrc.length() == 0) && elements != null && elements.size() > 0) {
                imgSrc = elements.get(0).attr("src");
            }


            tvTitle.setText(article.getTitle());

            tvDescr.setText(rawText == null ? null : Html.fromHtml(rawText));

            // The date format follows the device locale, taken from the application context.
            java.text.DateFormat format = android.text.format.DateFormat.getDateFormat(App.getAppContext());
            tvTime.setText(format.format(article.getDate()));

            String tags = "";

            // Tags are joined with ", ", and the trailing separator is cut off. For example,
            // ["btc", "news"] gives "btc, news, " and then "btc, news", while an empty tag list
            // leaves "".
            for (String tag : article.getTags()) {

                tags += tag + ", ";


            }
            if (tags.length() > 2) {
                tags = tags.substring(0, tags.length() - 2);
            }
            tvTags.setText(tags);


            // Cancelling first stops a request from the row's earlier binding from loading a stale
            // image into the recycled view.
            Picasso.with(itemView.getContext()).cancelRequest(ivImage);


            // Resized to 140×100 dp, then cropped to fill. The placeholder shows while loading and
            // on error. A null or empty imgSrc makes Picasso set only the placeholder.
            Picasso.with(itemView.getContext())
                    .load(StringUtils.isEmpty(imgSrc) ? null : imgSrc)
                    .centerCrop()
                    .resize(DisplayUtils.dpToPx(140.0F), DisplayUtils.dpToPx(100.0F))
                    .placeholder(R.drawable.newsplaceholder)
                    .error(R.drawable.newsplaceholder)
                    .into(ivImage);


            // `listener` has no null check, so `setListener` must be called before an article row
            // can be tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String link = article.getLink();
                    listener.onTagClick(link);

                }
            });
        }
    }

    protected class NativeAdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView iconImageView;
        @BindView(R.id.txt_title)
        TextView titleTextView;
        @BindView(R.id.btn_install)
        Button installButton;

        @BindView(R.id.container_ad_choices)
        ViewGroup adChoicesContainer;
        @BindView(R.id.txt_description)
        TextView descriptionTextView;

        @BindView(R.id.txt_sponsored)
        TextView sponsorred;

        private NativeAdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(AdHolder nativeAd) {
            // Set the AdChoicesView that contains the AdChoices icon.
            final com.facebook.ads.NativeAd item = nativeAd.facebookAd;

            // A new `AdChoicesView` is made for each bind. Clearing the container first keeps
            // recycled rows from piling up old ones.
            AdChoicesView adChoicesView = new AdChoicesView(itemView.getContext(), item, false);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adChoicesView);
            adChoicesContainer.setVisibility(View.VISIBLE);
            // Each branch cancels any pending icon request. The else branch also clears the icon,
            // so a recycled row does not keep the previous ad's icon.
            if (item.getAdIcon() != null) {
                Picasso.with(iconImageView.getContext()).cancelRequest(iconImageView);
                Picasso.with(itemView.getContext())
                        .load(item.getAdIcon().getUrl())
                        .into(iconImageView);
            } else {
                Picasso.with(iconImageView.getContext()).cancelRequest(iconImageView);
                iconImageView.setImageDrawable(null);
            }

            titleTextView.setText(item.getAdTitle());
            descriptionTextView.setText(item.getAdBody());
            installButton.setText(item.getAdCallToAction());

            // Only the install button is registered with the Facebook ad for interaction.
            item.registerViewForInteraction(installButton);
        }
    }


    protected class AppodealAdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        protected ImageView iconImageView;
        @BindView(R.id.txt_title)
        protected TextView titleTextView;
        @BindView(R.id.btn_install)
        protected Button installButton;

        @BindView(R.id.txt_description)
        protected TextView descriptionTextView;

        @BindView(R.id.container_ad_choices)
        protected ViewGroup adChoicesContainer;

        @BindView(R.id.flContainerInteraction)
        protected FrameLayout flContainerInteraction;

        private AppodealAdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Binds the appodealAd held in the AdHolder. The icon is loaded only when its URL is not
         * empty; otherwise the recycled row's icon is cleared.
         */
        public void bind(AdHolder holder) {
            // Reads the Appodeal ad from the `AdHolder`; `NewsListItem.create(AdHolder)` is where
            // such rows get their data.
            final NativeAd nativeAd = holder.appodealAd;


            if (!StringUtils.isEmpty(nativeAd.getIconUrl())) {
                Picasso.with(iconImageView.getContext()).cancelRequest(iconImageView);
                Picasso.with(itemView.getContext())
                        .load(nativeAd.getIconUrl())
                        .into(iconImageView);
            } else {
                Picasso.with(iconImageView.getContext()).cancelRequest(iconImageView);
                iconImageView.setImageDrawable(null);
            }

            titleTextView.setText(nativeAd.getTitle());
            descriptionTextView.setText(nativeAd.getDescription());
            installButton.setText(nativeAd.getCallToAction());

            // The whole interaction frame is registered with the Appodeal ad, not just the install
            // button.
            nativeAd.registerViewForInteraction(flContainerInteraction);
        }
    }


    protected class CustomAdsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        protected ImageView ivImage;
        @BindView(R.id.tvDescr)
        protected TextView tvDescr;


        @BindView(R.id.tvTitle)
        protected TextView tvTitle;


        private CustomAdsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final ServerAd ad) {
            tvTitle.setText(ad.getTitle());


            tvDescr.setText(ad.getDescription());


            // Cancels any load still pending from the row's earlier use before the new image
            // starts.
            Picasso.with(itemView.getContext()).cancelRequest(ivImage);
            Picasso.with(ivImage.getContext())
                    .load(AppConfig.getInstance().getBaseUrl() + ad.getImagePath())
                    .into(ivImage);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ad's `link` field goes to `onUrlClick`, while article taps use
                    // `onTagClick`; a listener must be set, because it is used without a null
                    // check.
                    listener.onUrlClick(ad.link);
                }
            });
        }
    }

    /**
     * Uses the holder's current adapter position when it has one, and otherwise the position that
     * `RecyclerView` passed in.
     */
    private int resolvePosition(RecyclerView.ViewHolder holder, int position) {
        int adaptPosition = holder.getAdapterPosition();
        return adaptPosition >= 0 ? adaptPosition : position;
    }

    /**
     * Each item carries one payload that matches its `viewType`: 0 for `article`, 1 for
     * `customAd`, 3 for `nativeAd`. The other payload fields stay null.
     */
    private static class NewsListItem {
        private int viewType;
        private Article article;
        private AdHolder nativeAd;
        private ServerAd customAd;

        public static NewsListItem create(ServerAd ad) {
            NewsListItem item = new NewsListItem();
            item.customAd = ad;
            item.viewType = 1;
            return item;
        }

        public static NewsListItem create(Article article) {
            NewsListItem item = new NewsListItem();
            item.article = article;
            item.viewType = 0;
            return item;
        }

        public static NewsListItem create(AdHolder nativeAd) {
            NewsListItem item = new NewsListItem();
            item.nativeAd = nativeAd;
            // Every `AdHolder` item is tagged 3, so it is drawn by `AppodealAdViewHolder`.
            item.viewType = 3;
            return item;
        }

    }


    /**
     * Implemented by the screen that shows the feed. Custom-ad taps call `onUrlClick` with the ad
     * link, and article taps call `onTagClick` with the article link.
     */
    public interface OnItemClickListener {

        void onUrlClick(String url);

        void onTagClick(String url);
    }
}
