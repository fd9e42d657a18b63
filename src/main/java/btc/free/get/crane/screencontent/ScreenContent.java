/*
 * Base class for each screen: it holds the host activity and the container the screen inflates
 * into, both given at construction and read by subclasses.
 */
package btc.free.get.crane.screencontent;

import android.app.Activity;
import android.widget.LinearLayout;

public class ScreenContent {
    protected Activity activity;
    protected LinearLayout container;

    public ScreenContent(Activity activity, LinearLayout container) {
        this.container = container;
        this.activity = activity;
    }
}
