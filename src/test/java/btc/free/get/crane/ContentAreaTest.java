/*
 * Drives MainActivity through Robolectric, with StubServer running, to check what its content area
 * shows: the offline notice, the welcome text, the promo list, and the rate prompt with its rating
 * dialog, reward and cancel delay. setUp rebuilds preference-backed user state before each test.
 * Most tests then wait for AppConfig to load before launching, because the promo list and the
 * feedback address come from it. The helpers share the controller and main fields, so launch must
 * run before content, rate or leaveAndReturn. Every step idles the main looper so that posted work
 * has run before anything is asserted.
 */
package btc.free.get.crane;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.helper.AppConstants;
import btc.free.get.crane.helper.AppPrefs;
import free.monero.R;
import serverconfig.great.app.serverconfig.AppConfig;
import serverconfig.great.app.serverconfig.model.PromoApp;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's content area, the ads list and the rate prompt. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentAreaTest {

    /**
     * Set by launch and kept so that leaveAndReturn can drive the same activity instance through
     * later lifecycle steps.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        // Started once for the class before any test, so config fetches made during every test
        // have a server to reach.
        StubServer.start();
    }

    @Before
    public void setUp() {
        // Runs before the user state is reloaded, so the reload reads this test's preferences with
        // the first-launch flag already set.
        AppPrefs.getInstance().setFirstLaunchDone();
        Host.freshUserState();
    }

    private void launch() {
        // setup() runs create, start, postCreate, resume and visible in order; unlike Host.launch,
        // the controller is kept here for the later pause and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        Host.idle();
    }

    /** The user leaves the main screen (e.g. for the store) and comes back. */
    private void leaveAndReturn() {
        // The full pause, stop, restart, resume sequence lets each callback run as it would when
        // the user returns from another app; idle then runs whatever those callbacks posted.
        controller.pause().stop().restart().resume();
        Host.idle();
    }

    private String content() {
        // Only texts that are actually visible inside llContent are joined, one per line, so views
        // hidden by an earlier state of the area are not counted.
        return Host.visibleTexts(main.findViewById(R.id.llContent));
    }

    private static void setOnline(boolean online) {
        Context app = App.getAppContext();
        // A null active network reads as offline, and a CONNECTED Wi-Fi NetworkInfo reads as
        // online.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
        // Changing the shadow alone notifies no one; this broadcast, with EXTRA_NO_CONNECTIVITY
        // set to the opposite of online, is what makes registered receivers react.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !online));
        Host.idle();
    }

    /** Makes the rate prompt due: install 7 h ago, welcome already seen. */
    private void ratePromptDue() {
        // commit rather than apply writes the value synchronously, so it is already stored when
        // the activity reads install_time at launch.
        App.getAppContext().getSharedPreferences("server_config", Context.MODE_PRIVATE).edit()
                .putLong("install_time", System.currentTimeMillis() - 7 * AlarmManager.INTERVAL_HOUR).commit();
        App.getUserState().welcomePending = false;
    }

    private void rate(int stars) {
        main.findViewById(R.id.btnRate).performClick();
        Host.idle();
        // The prompt's button opens a rating dialog, which is the latest shadow dialog; the
        // dialog's own btnRate submits the star count that was set.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        dialog.findViewById(R.id.btnRate).performClick();
        Host.idle();
    }

    @Test
    public void contentFollowsConnectivity() throws Exception {
        // waitFor gives up after 100 rounds of 50 ms, so a config that never loads fails the test
        // instead of hanging it.
        assertTrue(Host.waitFor(() -> AppConfig.getConfigTimestamp() > 0));
        String offline = App.getAppContext().getString(R.string.no_inet_title);
        String welcome = App.getAppContext().getString(R.string.wellcome_descr, AppConstants.welcomeAmount);
        setOnline(false);
        launch();
        // Only the first visible line is compared, because other lines may follow the offline
        // title.
        assertEquals(offline, content().split("\n")[0]);

        // The first time the device is online the welcome shows; the second time, after going
        // offline in between, neither the offline title nor the welcome shows, only the list.
        setOnline(true);
        assertTrue(content(), content().contains(welcome));
        setOnline(false);
        assertEquals(offline, content().split("\n")[0]);
        setOnline(true);
        assertFalse(content().contains(offline) || content().contains(welcome));
        assertNotNull(main.findViewById(R.id.rvItems));
    }

    @Test
    public void promoAppOpensItsStorePage() throws Exception {
        assertTrue(Host.waitFor(() -> AppConfig.getConfigTimestamp() > 0));
        App.getUserState().welcomePending = false;
        launch();
        RecyclerView list = main.findViewById(R.id.rvItems);
        // The list holds one row per app for this config: three rows.
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        String title = ((TextView) row.findViewById(R.id.tvTitle)).getText().toString();
        String pkg = null;
        // Matches the first row's title against the config's apps; pkg keeps the last match and
        // stays null when none matches, and the assertion then reports that title.
        for (PromoApp app : AppConfig.getApps()) {
            pkg = app.getTitle().equals(title) ? app.packageName : pkg;
        }
        assertNotNull(title, pkg);
        row.findViewById(R.id.btnInstall).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + pkg, store.getDataString());
    }

    @Test
    public void highRatingOpensStoreAndPaysOnReturn() {
        ratePromptDue();
        launch();
        assertTrue(content(), content().contains(main.getString(R.string.rate_prompt)));
        // The balance is captured before rating so that the reward can be checked as a difference.
        double balance = App.getUserState().getBalance();

        rate(5);
        Intent store = shadowOf(main).getNextStartedActivity();
        // Five stars sends the user to the store page of this app's own package.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        leaveAndReturn();
        // 600 ms of looper time lets delayed work after the return run. The reward is INCOME_STEP
        // times 1000, compared within 1e-12 to absorb floating-point error.
        Host.idleFor(600);
        assertEquals(balance + AppConstants.INCOME_STEP * 1000.0, App.getUserState().getBalance(), 1e-12);
        assertEquals(main.getString(R.string.thanks_for_rate), ShadowToast.getTextOfLatestToast());
        assertFalse(content().contains(main.getString(R.string.rate_prompt)));
    }

    @Test
    public void lowRatingOffersFeedbackMail() throws Exception {
        assertTrue(Host.waitFor(() -> AppConfig.getConfigTimestamp() > 0));
        ratePromptDue();
        launch();
        double balance = App.getUserState().getBalance();

        rate(2);
        // Two stars start no activity. Instead, a feedback dialog appears whose send button opens
        // a chooser that wraps a SENDTO mailto intent addressed to the configured feedback email.
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSend).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + AppConfig.getInstance().getFeedbackSettings().getEmail(), mail.getDataString());
        leaveAndReturn();
        Host.idleFor(600);
        // The tolerance is zero: a low rating pays nothing, even after the user comes back.
        assertEquals(balance, App.getUserState().getBalance(), 0);
    }

    @Test
    public void cancelHidesPromptForAnHour() {
        ratePromptDue();
        launch();
        main.findViewById(R.id.btnCancel).performClick();
        Host.idle();
        // Cancel leaves llContent with no children at all, rather than only hiding the prompt.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.llContent)).getChildCount());

        leaveAndReturn();
        assertFalse(content().contains(main.getString(R.string.rate_prompt)));

        // Backdating the cancel time to one hour and one minute ago puts it past the hour, so the
        // next return shows the prompt again.
        AppPrefs.getInstance().setRateCancelTime(System.currentTimeMillis() - AlarmManager.INTERVAL_HOUR - 60000);
        leaveAndReturn();
        assertTrue(content(), content().contains(main.getString(R.string.rate_prompt)));
    }
}
