/*
 * Checks MainActivity's navigation drawer: the header's user id and balance, the item list, the
 * screen each item starts, and that Offers and Roulette stay out of the list until the config's
 * feature unlock delay has passed since install. setUp rebuilds user state and blocks until
 * AppConfig has loaded, because the unlock delay comes from it. launchMain backdates install_time
 * and then launches through Host, so the full lifecycle and the looper have run. titles and open
 * read and click the drawer's RecyclerView rows by their visible text.
 */
package btc.free.get.crane;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.facebook.appevents.AppEventsLogger;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.activity.NewsFeedActivity;
import btc.free.get.crane.activity.OffersActivity;
import btc.free.get.crane.activity.RouletteActivity;
import btc.free.get.crane.activity.SettingsActivity;
import free.monero.R;
import serverconfig.great.app.serverconfig.AppConfig;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The navigation drawer of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        Host.freshUserState();
        // Fails with "config loaded" if the config has not arrived after about five seconds of
        // polling.
        assertTrue("config loaded", Host.waitFor(() -> AppConfig.getConfigTimestamp() > 0));
    }

    private static MainActivity launchMain(long sinceFirstLaunch) {
        // install_time is now minus sinceFirstLaunch: for example, delay + 60000 places the
        // install one minute past unlocking, and delay - 10000 places it ten seconds short.
        App.getAppContext().getSharedPreferences("server_config", Context.MODE_PRIVATE).edit()
                .putLong("install_time", System.currentTimeMillis() - sinceFirstLaunch).commit();
        return Host.launch(MainActivity.class, new Intent(App.getAppContext(), MainActivity.class).putExtra("EXTRA", true));
    }

    private static List<String> titles(Activity activity) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = activity.findViewById(R.id.rvItems);
        // Walks the child views rather than adapter positions, so the result is the rows laid out
        // on screen, in their visual order.
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvText)).getText().toString());
        }
        return out;
    }

    /** Clicks the item; returns the screen it started, or null. */
    private static String open(MainActivity activity, String title) {
        // Cleared first, so a null result means this click started nothing rather than that an
        // earlier start was read.
        shadowOf(activity).clearNextStartedActivities();
        ((RecyclerView) activity.findViewById(R.id.rvItems)).getChildAt(titles(activity).indexOf(title)).performClick();
        Host.idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void headerAndItemsOpenTheirScreens() {
        // 0.000502 is shown as "Balance: 502", which is the balance times 1,000,000.
        App.getUserState().setBalance(0.000502);
        MainActivity activity = launchMain(AppConfig.getSettings().getFeatureUnlockDelay() + 60000);

        TextView id = activity.findViewById(R.id.tvId);
        TextView balance = activity.findViewById(R.id.tvBallanceTop);
        assertEquals("User id: " + App.getUserState().userId, id.getText().toString());
        assertEquals("Balance: 502", balance.getText().toString());
        assertEquals(List.of("Main", "News", "Offers", "Roulette", "Settings"), titles(activity));

        // Main is the current screen, so clicking it starts no activity.
        assertNull(open(activity, "Main"));
        assertEquals(NewsFeedActivity.class.getName(), open(activity, "News"));
        assertEquals(OffersActivity.class.getName(), open(activity, "Offers"));
        assertEquals(RouletteActivity.class.getName(), open(activity, "Roulette"));
        // Cleared so that the check below sees only the events logged while Settings is opened.
        AppEventsLogger.loggedEvents.clear();
        assertEquals(SettingsActivity.class.getName(), open(activity, "Settings"));
        // the interstitial chain ran to its last network (the stand-ins have no fill)
        assertTrue(AppEventsLogger.loggedEvents.stream().anyMatch(e -> e.first.equals("Applovin loadAd")));

        // opening the drawer shows the balance as it is then
        App.getUserState().setBalance(0.000983);
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        assertEquals("Balance: 983", balance.getText().toString());
    }

    @Test
    public void offersAndRouletteWaitForTheUnlockDelay() {
        long delay = AppConfig.getSettings().getFeatureUnlockDelay();
        assertTrue(delay > 0);
        // Ten seconds before the delay ends, the two gated items are absent and the remaining
        // items keep their order.
        assertEquals(List.of("Main", "News", "Settings"), titles(launchMain(delay - 10000)));
    }
}
