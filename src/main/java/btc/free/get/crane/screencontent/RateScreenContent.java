/*
 * Rating prompt screen: inflates its layout into the container and binds two buttons. Rate opens a
 * themed RateDialog and clears the user's notRatedUser flag; Cancel empties the container and
 * stores the cancel time in AppPrefs. When the dialog reports an accepted rating and the host is
 * MainActivity, markRatePending is called; a decline does nothing.
 */
package btc.free.get.crane.screencontent;

import rating.RateDialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import btc.free.get.crane.App;
import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.helper.AppPrefs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import free.monero.R;

import serverconfig.great.app.serverconfig.AppConfig;

public class RateScreenContent extends ScreenContent {
    @BindView(R.id.btnRate)
    protected Button btnRate;
    @BindView(R.id.btnCancel)
    protected Button btnCancel;

    public RateScreenContent(Activity activity, LinearLayout container) {
        super(activity, container);
        LayoutInflater.from(container.getContext()).inflate(R.layout.rate, container, true);
        // Binding follows the inflate because the buttons live in that layout.
        ButterKnife.bind(this, container);
    }

    @OnClick
    public void onRateClick() {
        // notRatedUser is cleared and saved as soon as the dialog opens, whatever the user picks in
        // it.
        showRatingDialog();
        App.getUserState().notRatedUser = false;
        App.setUserState(App.getUserState());
    }

    @OnClick
    public void onCancelClick() {
        // Removing all views hides the prompt at once.
        container.removeAllViews();
        // ScreenContentFactory reads this time and does not pick the rate screen again until more
        // than an hour has passed.
        AppPrefs.getInstance().setRateCancelTime(System.currentTimeMillis());
    }

    /**
     * The light fab colour is used for the title, the rating bar and the positive button, and the
     * dark primary colour for the background and the negative button. The threshold of 4, the app
     * name as title, and the rate and feedback settings from AppConfig are passed to the dialog as
     * they are.
     */
    private void showRatingDialog() {
        int primaryDarkColor = App.getAppContext().getResources().getColor(R.color.colorPrimaryDark);
        int primaryLightColor = App.getAppContext().getResources().getColor(R.color.fabcolor);
        new RateDialog.Builder()
                .setTitleColor(primaryLightColor)
                .setBackgroundColor(primaryDarkColor)
                .setPositiveButtonColor(primaryLightColor)
                .setNegativeButtonColor(primaryDarkColor)
                .setThreshold(4)
                .setTitle(App.getAppContext().getResources().getString(R.string.app_name))
                .setRatingBarColor(primaryLightColor)
                .setListener(new RateDialog.Listener() {
                    @Override
                    public void onRateAccepted() {
                        // Only a MainActivity host marks the rate reward pending, to be paid on its
                        // next resume.
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).markRatePending();
                        }
                    }

                    @Override
                    public void onRateDeclined() {

                    }
                })
                .setRateSettings(AppConfig.getInstance().getRateSettings())
                .setFeedbackSettings(AppConfig.getInstance().getFeedbackSettings())
                .setFeedbackEmail("feedback@mail.example")
                .build().show(activity);
    }
}
