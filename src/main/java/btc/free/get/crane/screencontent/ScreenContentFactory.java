package btc.free.get.crane.screencontent;

import android.app.Activity;
import android.app.AlarmManager;
import android.widget.LinearLayout;

import btc.free.get.crane.App;
import btc.free.get.crane.helper.AppPrefs;

import serverconfig.great.app.serverconfig.storage.ConfigPrefs;

import java.util.Random;

public class ScreenContentFactory {
    private Random random = new Random();
    private LinearLayout container;
    private Activity activity;

    public ScreenContentFactory(Activity activity, LinearLayout container) {
        this.container = container;
        this.activity = activity;
    }

    public ScreenContent create(boolean isConnected) {
        // Clearing first ensures that only the new screen's views stay in the container.
        container.removeAllViews();
        // Offline always wins. Next comes the one-time welcome. The rate prompt needs an install
        // age between 6 hours and 2 days, at least an hour since a cancel, and notRatedUser set.
        // Otherwise the ads screen is shown.
        return !isConnected
                ? new NoInternetScreenContent(activity, container)
                :  App.getUserState().welcomePending ? new WellcomeScreenContent(activity, container) :
                random.nextInt(1) == 0 &&
                System.currentTimeMillis() - ConfigPrefs.getInstance().getInstallTime() > AlarmManager.INTERVAL_HOUR * 6 &&
                System.currentTimeMillis() - ConfigPrefs.getInstance().getInstallTime() < AlarmManager.INTERVAL_DAY * 2 &&
                System.currentTimeMillis() - AppPrefs.getInstance().getRateCancelTime() > AlarmManager.INTERVAL_HOUR &&
                App.getUserState().notRatedUser ?
                new RateScreenContent(activity, container) :
                new AdScreenContent(activity, container);
    }
}
