/*
 * Tests App.onCreate under Robolectric against the stub config server. One test checks that the
 * config loads, that both alarms are set and that analytics reach the events logger. The other
 * checks that a balance at the target is reset to 0 on some start and saved, while a balance below
 * it survives.
 */
package btc.free.get.crane;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import btc.free.get.crane.ads.AdReceiver;
import btc.free.get.crane.data.UserState;
import btc.free.get.crane.helper.Analytics;
import btc.free.get.crane.helper.AppConstants;
import btc.free.get.crane.helper.NotificationReceiver;
import com.facebook.appevents.AppEventsLogger;

import serverconfig.great.app.serverconfig.AppConfig;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App.onCreate. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        Host.freshUserState();
    }

    @Test
    public void onCreateLoadsConfigAndSetsBothAlarms() throws Exception {
        Context context = App.getAppContext();
        assertNotNull(App.getHandler());
        // EMPTY has timestamp 0, so a positive one means the stub server's config was parsed. The
        // test waits because the load runs on its own thread.
        assertTrue("config loaded", Host.waitFor(() -> AppConfig.getConfigTimestamp() > 0));
        assertTrue(AppConfig.getOffers().size() > 0);

        // found exactly as App looks them up
        assertNotNull(PendingIntent.getBroadcast(context, 1, new Intent(context, AdReceiver.class),
                PendingIntent.FLAG_NO_CREATE));
        assertNotNull(PendingIntent.getBroadcast(context, 2, new Intent(context, NotificationReceiver.class),
                PendingIntent.FLAG_NO_CREATE));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Exactly two alarms, so any further alarm App schedules breaks this count.
        assertEquals(2, alarms.getScheduledAlarms().size());

        // the events logger is handed to Analytics
        Analytics.logEvent("started");
        // Only the last recorded event is checked, since earlier ones may come from onCreate
        // itself.
        assertEquals("started", AppEventsLogger.loggedEvents.get(AppEventsLogger.loggedEvents.size() - 1).first);
    }

    @Test
    public void overLimitBalanceIsResetOneStartInFive() {
        // This is 25000 income steps below the target, and the assert below shows the 30 starts
        // leave it untouched.
        double underLimit = AppConstants.TARGET_BALANCE - 25000.0 * AppConstants.INCOME_STEP;
        UserState state = App.getUserState();
        state.setBalance(underLimit);
        App.setUserState(state);
        for (int i = 0; i < 30; i++) {
            RuntimeEnvironment.getApplication().onCreate();
        }
        // Unchanged after 30 starts: below the target the reset never fires.
        assertEquals(underLimit, App.getUserState().getBalance(), 0);

        state.setBalance(AppConstants.TARGET_BALANCE);
        App.setUserState(state);
        // a start resets with 1 in 5 odds: 200 starts all missing is a 4e-20 chance
        for (int i = 0; i < 200 && App.getUserState().getBalance() > 0; i++) {
            RuntimeEnvironment.getApplication().onCreate();
        }
        // The loop stops at the first reset, so this checks that the reset sets exactly 0.
        assertEquals(0, App.getUserState().getBalance(), 0);
        // A fresh UserState loaded from storage shows the reset was saved, not only held in App's
        // copy.
        UserState saved = new UserState();
        saved.load();
        assertEquals(0, saved.getBalance(), 0);
    }
}
