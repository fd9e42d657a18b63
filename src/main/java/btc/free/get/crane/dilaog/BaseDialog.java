/*
 * Each subclass supplies its content through createView. The constructor builds an untitled Dialog
 * around that content, widens the window and shows it, and dismiss() closes that same dialog.
 * animateButton is a shared entry effect for buttons in the content.
 */
package btc.free.get.crane.dilaog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.OvershootInterpolator;

/**
 * Base of the game's dialogs: the constructor shows a dialog holding createView()'s view, so the
 * subclass's views are bound once super() returns.
 */
public abstract class BaseDialog {
    private Context context;
    private Dialog dialog;

    public BaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // createView runs inside this constructor, before the subclass's field initialisers have
        // run, so it must not depend on them.
        dialog.setContentView(createView());
        // as wide as the screen allows, so that weighted columns (the shop's labels) get their room
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    protected abstract View createView();

    public Context getContext() {
        return context;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Pops the button in after the delay, as AppodealInterActivity animates its stars.
     */
    protected void animateButton(View button, int startDelay) {
        // Example: with startDelay 300 the button stays hidden for 300 ms. It then fades in and
        // grows from half size over 200 ms, overshooting slightly past full size before settling.
        button.setAlpha(0.0f);
        button.setScaleX(0.5f);
        button.setScaleY(0.5f);
        button.animate()
                .setStartDelay(startDelay)
                .setDuration(200)
                .setInterpolator(new OvershootInterpolator())
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f);
    }
}
