/*
 * Shows the offline screen by inflating its layout into the container; it binds no views and holds
 * no extra state.
 */
package btc.free.get.crane.screencontent;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import free.monero.R;

public class NoInternetScreenContent extends ScreenContent {

    public NoInternetScreenContent(Activity activity, LinearLayout container) {
        super(activity, container);
        LayoutInflater.from(container.getContext()).inflate(R.layout.no_inet, container, true);
    }
}
