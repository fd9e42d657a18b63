/*
 * Colors a drawable by applying a SRC_IN color filter, which keeps its alpha shape.
 */
package app.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class DrawableTint {

    public static void tintDrawable(final Drawable drawable, int color) {
        try {
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } catch (Throwable th) {
            // Fallback when mutate throws: the filter goes on the original drawable, whose state
            // other users may share.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
