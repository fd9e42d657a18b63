/*
 * Screen measurement and colour helpers backed by static state that init() fills: it stores the
 * context, caches its display metrics and computes defaultCardWidth. init() must run before
 * dpToPx, getScreenWidth, getActionBarHeight or getStatusBarHeight, which read that state and
 * throw a NullPointerException otherwise. blendColors and resetKeyboard need no setup.
 */
package btc.free.get.crane.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class DisplayUtils {
    private static DisplayMetrics displayMetrics;
    private static Context context;

    /**
     * 215 dp in pixels, set by init(); stays 0 until then.
     */
    public static int defaultCardWidth;

    public static void init(Context ctx) {
        context = ctx;
        displayMetrics = context.getResources().getDisplayMetrics();
        defaultCardWidth = DisplayUtils.dpToPx(215);
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Interpolates each channel linearly: alpha 0 gives colorIni and 1 gives colorEnd. Example:
     * red 200 blended toward 100 at alpha 0.25 gives 200*0.75 + 100*0.25 = 175. The result is
     * fully opaque, because the inputs' alpha is dropped.
     */
    public static int blendColors(int colorIni, int colorEnd, float alpha) {
        final float inverseAlpha = 1.0f - alpha;
        int r = (int) ((Color.red(colorIni) * inverseAlpha) + (Color.red(colorEnd) * alpha));
        int g = (int) ((Color.green(colorIni) * inverseAlpha) + (Color.green(colorEnd) * alpha));
        int b = (int) ((Color.blue(colorIni) * inverseAlpha) + (Color.blue(colorEnd) * alpha));
        return Color.rgb(r, g, b);
    }

    /**
     * Truncates rather than rounds: 215 dp at density 2.625 is 564.375 and becomes 564.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * displayMetrics.density);
    }

    /**
     * Hides and then shows the soft input against the focused window's token; does nothing if
     * activity is null or nothing has focus.
     */
    public static void resetKeyboard(final Activity activity) {
        if (activity != null) {
            final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null && inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                inputMethodManager.showSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Falls back to 40 dp if the theme does not define actionBarSize; the array is recycled before
     * the value is returned.
     */
    public static int getActionBarHeight() {
        final TypedArray styledArr = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int result = (int) styledArr.getDimension(0, DisplayUtils.dpToPx(40));
        styledArr.recycle();
        return result;
    }

    public static int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform status_bar_height dimension by name; the result stays 0 when it is
        // not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
