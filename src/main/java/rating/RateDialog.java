/*
 * A Builder fills one instance with colours, a threshold, a title, a listener and optional config
 * settings. show inflates the layout, lets createDialog colour the shared parts and wire cancel,
 * and tints the stars. On rate, it compares the rounded rating with getThreshold. A passing rating
 * stores a flag that blocks later show calls and opens the store; a lower one opens a second
 * dialog that mails feedback to getFeedbackEmail. The listener, when set, is told which way it
 * went.
 */
package rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import app.utils.AppContext;
import app.utils.AppResources;
import app.utils.DrawableTint;
import app.utils.PrefsStore;

import serverconfig.great.app.serverconfig.core.AppInfoHelper;
import serverconfig.great.app.serverconfig.model.FeedbackSettings;
import serverconfig.great.app.serverconfig.model.RateSettings;

/**
 * Asks for a star rating. A rating at or above the threshold opens the app's store page, a lower
 * one offers to send feedback by mail. The config's rate and feedback settings, when they hold a
 * threshold or an address, take the place of the builder's.
 */
public class RateDialog {

    /**
     * The preference key for the flag that makes show return at once; only a rating that passes
     * the threshold writes it.
     */
    private static final String KEY_RATED = "rate_dialog_rated";

    public interface Listener {
        void onRateAccepted();

        void onRateDeclined();
    }

    private int titleColor;
    private int backgroundColor;
    private int positiveButtonColor;
    private int negativeButtonColor;
    private int ratingBarColor;
    /**
     * Stays 0 if the builder never sets it. Since a rounded rating is never below 0, every rating
     * then counts as accepted unless the config gives a positive threshold.
     */
    private int threshold;
    /**
     * Placed between the prefix and suffix strings of the title; empty by default, so those two
     * strings then join directly.
     */
    private String title = "";
    private String feedbackEmail = "";
    private Listener listener;
    private RateSettings rateSettings;
    private FeedbackSettings feedbackSettings;

    private RateDialog() {}

    /**
     * Does nothing once the user has given a rating at or above the threshold.
     */
    public void show(final Activity activity) {
        // The application context reads the stored flag and the strings, while the activity is
        // used for inflating and showing, which need its window.
        final Context context = AppContext.getContext();
        if (PrefsStore.getBoolean(context, KEY_RATED, false)) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(AppResources.LayoutRes.rate_dialog, null);
        final Dialog dialog = createDialog(activity, view);

        TextView tvTitle = view.findViewById(AppResources.IdRes.tvTitle);
        tvTitle.setText(context.getString(AppResources.StringRes.title_rating_pref) + title
                + context.getString(AppResources.StringRes.title_rating_suf));

        final RatingBar ratingBar = view.findViewById(AppResources.IdRes.ratingBar);
        Drawable stars = ratingBar.getProgressDrawable();
        // In a LayerDrawable only the progress layer, the filled stars, is tinted, so the empty
        // stars keep their colour; without that layer the whole drawable is tinted.
        if (stars instanceof LayerDrawable) {
            Drawable filled = ((LayerDrawable) stars).findDrawableByLayerId(android.R.id.progress);
            DrawableTint.tintDrawable(filled != null ? filled : stars, ratingBarColor);
        } else if (stars != null) {
            DrawableTint.tintDrawable(stars, ratingBarColor);
        }

        Button btnRate = view.findViewById(AppResources.IdRes.btnRate);
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Half stars are rounded. With a threshold of 4, a rating of 3.5 becomes 4 and is
                // accepted, while 3.4 becomes 3 and goes to feedback.
                int rating = Math.round(ratingBar.getRating());
                // Dismissed first so that the store or the feedback dialog does not open on top of
                // this one.
                dialog.dismiss();
                if (rating >= getThreshold()) {
                    // Only acceptance is stored, so after a declined rating the dialog can be
                    // shown again on a later show call.
                    PrefsStore.putBoolean(context, KEY_RATED, true);
                    openStore(activity);
                    if (listener != null) {
                        listener.onRateAccepted();
                    }
                } else {
                    showFeedback(activity);
                    if (listener != null) {
                        listener.onRateDeclined();
                    }
                }
            }
        });
        dialog.show();
    }

    private void showFeedback(final Activity activity) {
        final Context context = AppContext.getContext();
        View view = LayoutInflater.from(activity).inflate(AppResources.LayoutRes.developer_dlg, null);
        final Dialog dialog = createDialog(activity, view);
        Button btnSend = view.findViewById(AppResources.IdRes.btnSend);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ACTION_SENDTO with a mailto URI limits the choice to mail apps.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getFeedbackEmail()));
                // The subject is the app's name and version, joined by a space.
                intent.putExtra(Intent.EXTRA_SUBJECT, AppInfoHelper.getName() + " " + AppInfoHelper.getVersion());
                activity.startActivity(Intent.createChooser(intent, context.getString(AppResources.StringRes.send_via)));
            }
        });
        dialog.show();
    }

    /**
     * Colours the dialog's common parts (background, title, rate or send button, cancel button)
     * and makes cancel close it.
     */
    private Dialog createDialog(Activity activity, View view) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        view.setBackgroundColor(backgroundColor);
        ((TextView) view.findViewById(AppResources.IdRes.tvTitle)).setTextColor(titleColor);

        // Both layouts come through here: the rate layout has btnRate and the feedback layout has
        // btnSend, so the positive button is whichever one exists.
        View positive = view.findViewById(AppResources.IdRes.btnRate);
        if (positive == null) {
            positive = view.findViewById(AppResources.IdRes.btnSend);
        }
        DrawableTint.tintDrawable(positive.getBackground(), positiveButtonColor);
        ((Button) positive).setTextColor(backgroundColor);

        Button btnCancel = view.findViewById(AppResources.IdRes.btnCancel);
        DrawableTint.tintDrawable(btnCancel.getBackground(), negativeButtonColor);
        btnCancel.setTextColor(titleColor);
        // Cancel only dismisses the dialog; it calls neither listener method.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    private void openStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private int getThreshold() {
        // The config threshold is used only when it is positive. With a config threshold of 0 and
        // a builder threshold of 4 the result is 4; with 3 in the config it is 3.
        return rateSettings != null && rateSettings.getThreshold() > 0 ? rateSettings.getThreshold() : threshold;
    }

    private String getFeedbackEmail() {
        // The config address is used when it is not empty; otherwise the builder's address is
        // used, which is empty by default.
        return feedbackSettings != null && feedbackSettings.getEmail().length() > 0 ? feedbackSettings.getEmail() : feedbackEmail;
    }

    public static class Builder {

        /**
         * Every setter writes into this one instance and build returns it. A setter called after
         * build therefore still changes the built dialog, and repeated build calls return the same
         * object.
         */
        private final RateDialog dialog = new RateDialog();

        public Builder setTitleColor(int color) {
            dialog.titleColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            dialog.backgroundColor = color;
            return this;
        }

        public Builder setPositiveButtonColor(int color) {
            dialog.positiveButtonColor = color;
            return this;
        }

        public Builder setNegativeButtonColor(int color) {
            dialog.negativeButtonColor = color;
            return this;
        }

        public Builder setRatingBarColor(int color) {
            dialog.ratingBarColor = color;
            return this;
        }

        public Builder setThreshold(int threshold) {
            dialog.threshold = threshold;
            return this;
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setListener(Listener listener) {
            dialog.listener = listener;
            return this;
        }

        public Builder setRateSettings(RateSettings rateSettings) {
            dialog.rateSettings = rateSettings;
            return this;
        }

        public Builder setFeedbackSettings(FeedbackSettings feedbackSettings) {
            dialog.feedbackSettings = feedbackSettings;
            return this;
        }

        public Builder setFeedbackEmail(String email) {
            dialog.feedbackEmail = email;
            return this;
        }

        public RateDialog build() {
            return dialog;
        }
    }
}
