/*
 * Welcome screen: inflates its layout into the container, binds the description and fills it with
 * the welcome amount from AppConstants. Building the screen also clears welcomePending, the flag
 * ScreenContentFactory checks before it picks this screen.
 */
package btc.free.get.crane.screencontent;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.helper.AppConstants;

import butterknife.BindView;
import butterknife.ButterKnife;

import free.monero.R;

public class WellcomeScreenContent extends ScreenContent {
    @BindView(R.id.tvDescr)
    protected TextView tvDescr;

    public WellcomeScreenContent(Activity activity, LinearLayout container) {
        super(activity, container);
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.wellcome_screen, container, true);
        // Binds against the view the inflate returned; with attachToRoot true, that is the
        // container itself.
        ButterKnife.bind(this, view);
        tvDescr.setText(App.getAppContext().getString(R.string.wellcome_descr, AppConstants.welcomeAmount));
        // Shown only once: welcomePending is cleared and saved as soon as the screen is built.
        App.getUserState().welcomePending = false;
        App.setUserState(App.getUserState());
    }
}
