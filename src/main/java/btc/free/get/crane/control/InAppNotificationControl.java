/*
 * Shows a brief banner in llNotif with a random id and reward amount, then hides it after 4.5
 * seconds or when it is tapped. Nothing is shown when no network is available.
 */
package btc.free.get.crane.control;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.helper.AppConstants;
import btc.free.get.crane.helper.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import free.monero.R;

import java.text.DecimalFormat;
import java.util.Random;

public class InAppNotificationControl {

    private static DecimalFormat rewardFormat = new DecimalFormat("#.#####");

    @BindView(R.id.llNotif)
    protected LinearLayout llNotif;
    @BindView(R.id.tvReward)
    protected TextView tvReward;

    private Random random = new Random();

    public InAppNotificationControl(LinearLayout llNotif) {
        ButterKnife.bind(this, llNotif);
    }


    public void showNotification() {
        if(!CommonUtils.isNetworkAvailable(App.getAppContext()))
            return;
        llNotif.setVisibility(View.VISIBLE);
        // The id is "0" followed by a number from 10000 to 19999. For example, a draw of 2345
        // gives "012345".
        String id = "0" + (random.nextInt(10000) + 10000);
        // The reward is TARGET_BALANCE plus a random amount from 0 up to just under 0.002. It is
        // then multiplied by TOKEN_MULTIPLIER and truncated to an int.
        double reward = AppConstants.TARGET_BALANCE + random.nextDouble() / 500.0;
        // The cast truncates toward zero after scaling, and the result is shown with a " ctokens"
        // suffix.
        tvReward.setText(tvReward.getContext().getString(R.string.riched_payout, id, (int)(reward * AppConstants.TOKEN_MULTIPLIER) + " ctokens"));
        // Each call schedules its own hide. A tap can hide the banner sooner, and the delayed hide
        // then just sets GONE again.
        App.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llNotif.setVisibility(View.GONE);
            }
        }, 4500);
    }

    @OnClick(R.id.llNotif)
    public void onllNotifClick() {
        llNotif.setVisibility(View.GONE);
    }
}
