/*
 * Robolectric tests for the two alarms App schedules and for AppodealInterActivity. fire sends the
 * scheduled alarm aimed at a receiver, and the tests then check posted notifications, started
 * activities and the names in AppEventsLogger.loggedEvents. StubServer starts once for the class.
 * setUp resets user state, the event list and the static native ad, so no test sees another test's
 * leftovers.
 */
package btc.free.get.crane;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeMediaView;
import com.facebook.appevents.AppEventsLogger;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import btc.free.get.crane.activity.AppodealInterActivity;
import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.ads.AdReceiver;
import btc.free.get.crane.ads.InterstitialAdHelper;
import btc.free.get.crane.helper.NotificationReceiver;
import free.monero.R;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The alarms, and full-screen ads against stand-ins with no fill. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {

    private Context context;
    private NotificationManager notifications;

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        Host.freshUserState();
        // Events accumulate in a static list, so without clearing, events() would include entries
        // from earlier tests.
        AppEventsLogger.loggedEvents.clear();
        // A loaded ad left here changes what AppodealInterActivity shows, as the last test
        // demonstrates.
        InterstitialAdHelper.nativeAd = null;
        context = App.getAppContext();
        notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Fires the alarm App scheduled for the receiver, as AlarmManager would. */
    private void fire(Class<?> receiver) throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Matching is by the class name in the saved intent, so every alarm aimed at the
            // receiver is sent, whatever its time.
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                alarm.operation.send();
            }
        }
        // Called after every send so the asserts see the settled state.
        Host.idle();
    }

    private List<String> events() {
        List<String> names = new ArrayList<>();
        // Only the names are kept, in logged order, so the asserts compare exact sequences.
        for (Pair<String, Bundle> event : AppEventsLogger.loggedEvents) {
            names.add(event.first);
        }
        return names;
    }

    @Test
    public void notificationAlarmPostsReminderThatOpensApp() throws Exception {
        fire(NotificationReceiver.class);
        // Exactly one notification, so a duplicate post fails here.
        assertEquals(1, shadowOf(notifications).size());
        // Sending the content intent simulates a tap, and the next started activity shows where
        // the tap leads.
        shadowOf(notifications).getNotification(123).contentIntent.send();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void noNotificationWhileNotificationsOff() throws Exception {
        // With the user's notify flag off, the receiver posts nothing.
        App.getUserState().notifyEnabled = false;
        fire(NotificationReceiver.class);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void adAlarmRunsInterstitialChainToTheEnd() throws Exception {
        fire(AdReceiver.class);
        // Exactly these two events, in this order: with no fill the chain reaches its last step
        // and logs nothing else.
        assertEquals(Arrays.asList("Admob-beforeAd interstitial", "Applovin loadAd"), events());
    }

    @Test
    public void fullScreenAdWithoutFillFallsThroughChainAndCloses() throws Exception {
        Activity activity = Host.launch(AppodealInterActivity.class);
        // With no ad to show, the activity finishes during launch itself, with no dialog and no
        // next screen.
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("Admob-beforeAd interstitial", "Applovin loadAd"), events());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fullScreenAdShowsLoadedNativeAd() {
        final View[] registered = new View[1];
        // Only what the activity reads is overridden; registerViewForInteraction captures the view
        // so the test can check its id.
        InterstitialAdHelper.nativeAd = new NativeAd() {
            public String getTitle() { return "Ad title"; }
            public String getDescription() { return "Ad text"; }
            public String getCallToAction() { return "Get it"; }
            public String getIconUrl() { return null; }
            public String getMainImageUrl() { return null; }
            public boolean containsVideo() { return false; }
            public void setNativeMediaView(NativeMediaView view) { }
            public void registerViewForInteraction(View view) { registered[0] = view; }
        };
        Activity activity = Host.launch(AppodealInterActivity.class);
        String texts = Host.visibleTexts(activity.getWindow().getDecorView());
        // The text dump is the failure message, so a failed match shows the screen's texts.
        assertTrue(texts, texts.contains("Ad title\n") && texts.contains("Ad text\n") && texts.contains("Get it\n"));
        assertEquals(R.id.container_load_ad, registered[0].getId());
        // The activity takes the ad and clears the static, so an ad is shown once.
        assertNull(InterstitialAdHelper.nativeAd);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Only the shown event is logged; the no-fill chain does not run when an ad is loaded.
        assertEquals(Arrays.asList("Appodeal shownAd"), events());
    }
}
