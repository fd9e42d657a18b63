package btc.free.get.crane.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;

import btc.free.get.crane.App;
import btc.free.get.crane.control.InAppNotificationControl;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import free.monero.R;

import java.util.Random;

import serverconfig.great.app.serverconfig.AppConfig;

public abstract class BaseActivity extends AppCompatActivity {

    abstract protected void setContentLayout();

    @BindView(R.id.llNotif)
    protected LinearLayout llNotif;
    private Random random = new Random();

    private InAppNotificationControl notificationControl;

    private static boolean notificationShown = false;

    private long screenStartTime;

    private Runnable notificationRunnable = new Runnable() {
        @Override
        public void run() {
            if (notificationControl != null) {
                showInAppNotification();
                notificationShown = true;
            }
            scheduleNotification();
        }
    };

    protected void showInAppNotification() {
        if (AppConfig.getSettings().isNotificationEnabled()) {
            notificationControl.showNotification();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout();
        ButterKnife.bind(this);
        initNotificationControl();

    }

    @Override
    protected void onResume() {
        super.onResume();

        screenStartTime = System.currentTimeMillis() / 1000;

        int freq = (this instanceof MainActivity) ? 100 : 300;
        if (random.nextInt(freq) == 0) {
            showInAppNotification();
            notificationShown = true;
        }
        App.getHandler().removeCallbacks(notificationRunnable);
        scheduleNotification();
    }

    private void scheduleNotification() {
        int randDelay = random.nextInt(150 * 1000) + (10 * 1000);

        // if never shown, schedule it sooner
        if (!notificationShown) {
            randDelay = random.nextInt(10000) + 10000;
        }
        Log.d("TIMESK", "time : " + randDelay);
        App.getHandler().postDelayed(notificationRunnable, randDelay);
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.getHandler().removeCallbacks(notificationRunnable);

        screenStartTime = (System.currentTimeMillis() / 1000) - screenStartTime;

        CustomEvent event = new CustomEvent(getClass().getSimpleName())
                .putCustomAttribute("TimeOnScreen", screenStartTime);
        Answers.getInstance().logCustom(event);
    }

    private void initNotificationControl() {
        notificationControl = new InAppNotificationControl(llNotif);
    }
}
