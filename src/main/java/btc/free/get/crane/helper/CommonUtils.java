/*
 * Static helpers for views and sharing: tinting an image or a background in place, building a
 * two-state check drawable from app resources, testing for an active network, sending share text
 * through a chooser, and rendering a string into a bitmap sized to fit it. The methods share no
 * state. The ones that read resources or the package manager go through App.getAppContext(), so
 * the App context must be ready before they run.
 */
package btc.free.get.crane.helper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;

import btc.free.get.crane.App;

import free.monero.R;

public class CommonUtils {
    /**
     * Mutating first gives this view its own drawable state, so the SRC_IN filter, which keeps the
     * drawable's shape and alpha but replaces its colour, does not tint other views sharing the
     * same resource. A view with no drawable makes d null and the call fails.
     */
    public static void tintImage(ImageView imageView, int color) {
        Drawable d = imageView.getDrawable();
        d.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Same as tintImage but for the background; a view without a background makes d null and the
     * call fails.
     */
    public static void tintBackground(View v, int color) {
        Drawable d = v.getBackground();
        d.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The unchecked state uses the radio-outline icon in the text colour and the checked state
     * uses the check-circle icon in the fab colour; DrawableTintUtils pairs them into one state
     * drawable.
     */
    public static Drawable createCheckDrawable() {
        Resources appResources = App.getAppContext().getResources();
        return DrawableTintUtils.createStateDrawable(appResources.getDrawable(R.drawable.ic_radio_button_unchecked_black_24dp), appResources.getColor(R.color.textColor), appResources.getDrawable(R.drawable.ic_check_circle_black_24dp), appResources.getColor(R.color.fabcolor));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Connecting counts as available, so true can come before traffic flows; no active network
        // gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * With withReferral the text is start + middle (holding the user's referral code) + end,
     * otherwise start + end, and the chooser title changes to match. The middle string is
     * formatted even when it is not used, so App.getUserState() is read on every call. If no app
     * handles plain-text sends, nothing starts and nothing is reported.
     */
    public static void shareApp(Context context, boolean withReferral) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String text = context.getResources().getString(R.string.share_text);
        String textWithRef = context.getResources().getString(R.string.share_text_middle, App.getUserState().referralCode);
        String textEnd = context.getResources().getString(R.string.share_text_end);
        String txt = withReferral ? text + textWithRef + textEnd : text + textEnd;
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, txt);
        String chooser = App.getAppContext().getResources().getString(withReferral ? R.string.share_chooser_title_with_ref : R.string.share_chooser_title);
        Intent shareChooser = Intent.createChooser(shareIntent, chooser);
        if (shareIntent.resolveActivity(App.getAppContext().getPackageManager()) != null) {
            context.startActivity(shareChooser);
        }
    }

    /**
     * Height is ascent plus descent and width is the measured text, each rounded by adding 0.5
     * before truncating. Example: ascent -37.1, descent 9.8, width 120.4 give baseline 37.1,
     * height (int) 47.4 = 47 and width (int) 120.9 = 120. Empty text measures 0 wide, and
     * Bitmap.createBitmap throws on a zero width.
     */
    public static Bitmap createTextBitmap(String txt, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(txt) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // Drawing at y = baseline puts the top of the tallest glyphs on row 0.
        canvas.drawText(txt, 0, baseline, paint);
        return image;
    }
}
