/*
 * Robolectric tests of OffersActivity and OfferListController against the config served by
 * StubServer, which is started once for the class. Each test begins from a fresh user state and a
 * loaded AppConfig, then drives the screen with clicks, lifecycle steps and advanced clock time.
 * tapAndReturn is the shared path: click the first row, read the link from the started intent,
 * stop the screen, let the offer's reward delay plus a margin pass, and resume. AppConfig's offer
 * objects are live and shared, so their clicked flags and show counts change from one step of a
 * test to the next.
 */
package btc.free.get.crane;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import btc.free.get.crane.activity.OffersActivity;
import btc.free.get.crane.control.OfferListController;
import free.monero.R;
import serverconfig.great.app.serverconfig.AppConfig;
import serverconfig.great.app.serverconfig.model.Offer;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The offers screen and the rules of its list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the screen's own clock (System.currentTimeMillis) follows the host's, so a test can wait an offer's delay
@Config(instrumentedPackages = "btc.free.get.crane.activity")
public class OffersTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        Host.freshUserState();
        // Every test reads AppConfig.getOffers, so setup polls until a config timestamp exists and
        // fails here rather than later on an empty list.
        assertTrue("config loaded", Host.waitFor(() -> AppConfig.getConfigTimestamp() > 0));
    }

    private static Offer offer(String link) {
        // Matches by key against the opened link; get() throws when no offer has that key, which
        // fails the test.
        return AppConfig.getOffers().stream().filter(o -> o.getKey().equals(link)).findFirst().get();
    }

    /** Taps the first row, leaves for the offer's delay plus extraMs and comes back; returns the link. */
    private static String tapAndReturn(ActivityController<OffersActivity> screen, long extraMs) {
        ((RecyclerView) screen.get().findViewById(R.id.rvItems)).getChildAt(0).performClick();
        // Runs the click's queued work so the started intent is recorded before it is read.
        Host.idle();
        // The started intent's data is the offer link; if the click started nothing, this throws
        // on null.
        String link = shadowOf(screen.get()).getNextStartedActivity().getDataString();
        screen.pause().stop();
        // The delay is in seconds: with a 10-second delay, extraMs -5000 waits 5000 ms, short of
        // it, and 1000 waits 11000 ms, past it.
        Host.idleFor(offer(link).getRewardDelay() * 1000L + extraMs);
        // The return goes through restart and resume, as it would when the user comes back from
        // the offer.
        screen.restart().resume();
        Host.idle();
        return link;
    }

    @Test
    public void tapOpensTheOfferAndPaysOnReturnAfterItsDelay() {
        ActivityController<OffersActivity> screen = Robolectric.buildActivity(OffersActivity.class).setup();
        Host.idle();
        RecyclerView list = screen.get().findViewById(R.id.rvItems);
        // Five rows although six offers qualify, as listRules also shows.
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString().startsWith("Offer #1 "));

        // back before the offer's delay: nothing paid
        String link = tapAndReturn(screen, -5000);
        assertTrue(offer(link).isClicked());
        // The clicked offer leaves the list even though nothing was paid.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(0.0, App.getUserState().getBalance(), 0);

        // back after it: calculateReward is paid (500 to 1000 ctokens) and shown
        link = tapAndReturn(screen, 1000);
        // The balance is held so that 1e-6 is one ctoken: 0.00075 rounds to 750, and rounding
        // absorbs the double's error.
        long paid = Math.round(App.getUserState().getBalance() * 1000000);
        assertTrue("" + paid, paid >= 500 && paid <= 1000);
        // shown in the header
        TextSwitcher header = screen.get().findViewById(R.id.text_switcher);
        assertEquals(paid + " ctokens", ((TextView) header.getCurrentView()).getText().toString());

        // the click outlives a restart
        AppConfig.init(App.getAppContext(), AppConfig.getServerConfig());
        assertTrue(offer(link).isClicked());

        // closing the screen releases its network receiver
        screen.pause().stop().destroy();
        // No receiver left for CONNECTIVITY_ACTION means the screen unregistered the one it
        // listened with.
        assertFalse(shadowOf(screen.get().getApplication()).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
    }

    /**
     * Sets the shadowed active network, then broadcasts CONNECTIVITY_ACTION with
     * EXTRA_NO_CONNECTIVITY true only for null, and idles so the screen's receiver runs before the
     * caller checks.
     */
    private static void connect(OffersActivity activity, NetworkInfo network) {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, network == null));
        Host.idle();
    }

    @Test
    public void noInternetPanelFollowsConnectivity() {
        ConnectivityManager cm = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the default network so it can be brought back after starting offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        OffersActivity activity = Host.launch(OffersActivity.class);
        View panel = activity.findViewById(R.id.llNoInet);
        assertEquals(View.VISIBLE, panel.getVisibility());
        connect(activity, online);
        assertEquals(View.GONE, panel.getVisibility());
        connect(activity, null);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // a tap on the panel stays there: the offer under it is not opened
        int[] at = new int[2];
        // Aims at the panel's centre in window coordinates; dispatching from the decor view lets
        // hit-testing pick whatever lies on top there.
        panel.getLocationInWindow(at);
        float x = at[0] + panel.getWidth() / 2f;
        float y = at[1] + panel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 50 ms apart at one point form a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void listRules() {
        List<Offer> offers = AppConfig.getOffers();
        // all six qualify: five are listed, each listing counts as a show
        assertEquals(5, new OfferListController(App.getAppContext(), null).getAdapter().getItemCount());
        assertEquals(5, offers.stream().mapToInt(Offer::getShowCount).sum());

        offers.get(0).setClicked(true);
        offers.get(1).setShowCount(15);
        offers.get(2).setShowCount(14);
        // Offer 0 is clicked and offer 1 has 15 shows, so both drop and four of six remain; offer
        // 2 is listed at 14 and so reaches 15.
        assertEquals(4, new OfferListController(App.getAppContext(), null).getAdapter().getItemCount());
        // the fifteenth show was its last
        assertEquals(3, new OfferListController(App.getAppContext(), null).getAdapter().getItemCount());

        // With every offer clicked the list is empty and the screen shows emptyView.
        offers.forEach(offer -> offer.setClicked(true));
        OffersActivity activity = Host.launch(OffersActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
    }
}
