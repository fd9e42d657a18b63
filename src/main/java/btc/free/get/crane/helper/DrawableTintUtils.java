/*
 * Builds StateListDrawables that switch between tinted copies of drawables by view state, one pair
 * for disabled and enabled and one for checked and unchecked. Both factories go through
 * tintedCopy, which makes a new drawable from the source's constant state when it has one and
 * tints it through DrawableTint.
 */
package btc.free.get.crane.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import app.utils.DrawableTint;

/**
 * A drawable whose colour follows the view's state, made from tinted copies of one or two
 * drawables.
 */
public class DrawableTintUtils extends StateListDrawable {

    /**
     * The drawable in disabledColor while its view is disabled, else in enabledColor.
     */
    public static DrawableTintUtils tint(Drawable drawable, int disabledColor, int enabledColor) {
        DrawableTintUtils states = new DrawableTintUtils();
        // A StateListDrawable uses the first state set that matches, and the empty set matches
        // every state, so the specific state has to be added before the fallback.
        states.addState(new int[]{-android.R.attr.state_enabled}, tintedCopy(drawable, disabledColor));
        states.addState(new int[]{}, tintedCopy(drawable, enabledColor));
        return states;
    }

    /**
     * For a check box: checked in checkedColor, else unchecked in uncheckedColor.
     */
    public static DrawableTintUtils createStateDrawable(Drawable unchecked, int uncheckedColor, Drawable checked, int checkedColor) {
        DrawableTintUtils states = new DrawableTintUtils();
        // The same order rule holds here: checked first, the empty-set fallback last.
        states.addState(new int[]{android.R.attr.state_checked}, tintedCopy(checked, checkedColor));
        states.addState(new int[]{}, tintedCopy(unchecked, uncheckedColor));
        return states;
    }

    private static Drawable tintedCopy(Drawable drawable, int color) {
        // A copy, so that each state keeps its own colour.
        Drawable.ConstantState state = drawable.getConstantState();
        Drawable copy = state != null ? state.newDrawable() : drawable;
        DrawableTint.tintDrawable(copy, color);
        return copy;
    }
}
