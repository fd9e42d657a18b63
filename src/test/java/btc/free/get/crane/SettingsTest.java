/*
 * Robolectric tests of SettingsActivity. Each test loads the stored UserState, installs it as the
 * app's state and clears the events recorded in AppEventsLogger.loggedEvents, so event counts
 * start at zero. Toggling the notify and stats checkboxes and then leaving the screen is checked
 * through the saved state, through notification 123 or the scheduled alarm, and through whether
 * StatsHelper still logs. Share, copy and the two links are checked through the intents and the
 * clipboard they produce.
 */
package btc.free.get.crane;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.facebook.appevents.AppEventsLogger;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import btc.free.get.crane.activity.SettingsActivity;
import btc.free.get.crane.data.UserState;
import btc.free.get.crane.helper.NotificationReceiver;
import btc.free.get.crane.helper.StatsHelper;
import free.monero.R;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Loaded fresh for each test; a test may change its flags before launching the screen.
     */
    private UserState state;

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void state() {
        state = new UserState();
        state.load();
        App.setUserState(state);
        // Without this, events logged by earlier tests would break the size checks.
        AppEventsLogger.loggedEvents.clear();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        Host.idle();
    }

    @Test
    public void switchingOffCancelsTheReminderStopsStatsAndCopiesTheCode() {
        Context context = App.getAppContext();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Calling the receiver directly posts notification 123, which switching off must remove.
        new NotificationReceiver().onReceive(context, new Intent());
        assertNotNull(shadowOf(notifications).getNotification(123));

        SettingsActivity activity = Host.launch(SettingsActivity.class);
        View root = activity.getWindow().getDecorView();
        click(root, R.id.ivCopy);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy icon puts the user's referral code on the clipboard.
        assertEquals(state.referralCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Each click toggles; this test expects both options on at the start, so these clicks
        // switch them off.
        click(root, R.id.cbNotify);
        click(root, R.id.cbAnonStat);
        click(root, R.id.abBack);
        // The back button finishes the screen; the cancelled notification and the saved flags are
        // checked after it.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(notifications).getNotification(123));

        UserState saved = new UserState();
        saved.load();
        assertFalse(saved.notifyEnabled || saved.sendStats);
        StatsHelper.logNoMoneyShown(0);
        // With stats off, StatsHelper records no event.
        assertEquals(0, AppEventsLogger.loggedEvents.size());
    }

    @Test
    public void switchingOnSchedulesTheReminderAndSendsStatsAgain() {
        state.notifyEnabled = false;
        state.sendStats = false;
        App.setUserState(state);
        AlarmManager alarms = (AlarmManager) App.getAppContext().getSystemService(Context.ALARM_SERVICE);
        // Clears alarms so the one counted below is the one the screen schedules.
        alarms.cancelAll();

        SettingsActivity activity = Host.launch(SettingsActivity.class);
        View root = activity.getWindow().getDecorView();
        click(root, R.id.cbNotify);
        click(root, R.id.cbAnonStat);
        // Leaving by the system back key has the same effect as the back button in the test above.
        activity.onBackPressed();
        List<ShadowAlarmManager.ScheduledAlarm> set = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, set.size());
        // The alarm's PendingIntent targets NotificationReceiver, the same receiver that posts the
        // reminder.
        assertEquals(NotificationReceiver.class.getName(), shadowOf(set.get(0).operation).getSavedIntent().getComponent().getClassName());

        UserState saved = new UserState();
        saved.load();
        assertTrue(saved.notifyEnabled && saved.sendStats);
        StatsHelper.logFreeSpinShown();
        assertEquals(1, AppEventsLogger.loggedEvents.size());
    }

    @Test
    public void sharesWithTheReferralCodeAndOpensTheLinks() {
        Context context = App.getAppContext();
        ComponentName sharer = new ComponentName("example.sharer", "example.sharer.Share");
        IntentFilter filter = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(sharer);
        // Registers an activity for text/plain ACTION_SEND in the default category, so the package
        // manager has a share target.
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(sharer, filter);

        SettingsActivity activity = Host.launch(SettingsActivity.class);
        View root = activity.getWindow().getDecorView();
        click(root, R.id.ivShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(state.referralCode));

        click(root, R.id.llPrivacy);
        // The privacy and site rows open the URLs held in string resources.
        assertEquals(context.getString(R.string.privacy_url), shadowOf(activity).getNextStartedActivity().getDataString());
        click(root, R.id.llOurSite);
        assertEquals(context.getString(R.string.site_url), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
