/*
 * Robolectric tests of the first-launch flow from MainActivity through TutorialActivity. Each test
 * starts from a fresh user state; a plain launch of MainActivity then finishes it and starts the
 * tutorial, while with the EXTRA flag, or once the tutorial is done, MainActivity stays open.
 * Helpers move the pager by touch or by the forward arrow, calling frame after each step because
 * the pager scrolls only while drawing. The referral code entered on page 2 decides the bonus paid
 * when the tutorial ends.
 */
package btc.free.get.crane;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.helper.AppConstants;
import btc.free.get.crane.tutorial.TutorialActivity;
import free.monero.R;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-launch tutorial. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        Host.freshUserState();
    }

    /** Lets a page change settle and draws a frame, as the display would (the pager scrolls in draw). */
    private static void frame(Activity activity) {
        // One second of clock lets the page animation and queued work finish.
        Host.idleFor(1000);
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the laid-out decor view; createBitmap throws if its width or height
        // is 0.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * A 250-pixel drag to the left: down at x 300, ten 25-pixel moves 10 ms apart, and up at x 50
     * after 110 ms.
     */
    private static void swipeLeft(TutorialActivity tutorial) {
        View pager = tutorial.mViewPager;
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 300 - i * 25, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 50, y, 0));
        frame(tutorial);
    }

    /** From the info page: types the referral code and goes on to the last page. */
    private static void enterCodeAndGoToLastPage(TutorialActivity tutorial, String code) {
        // Forward from page 1 to the code page.
        tutorial.ivRight.performClick();
        frame(tutorial);
        EditText referer = tutorial.findViewById(R.id.etReferer);
        assertTrue(referer.isShown());
        referer.setText(code);
        tutorial.ivRight.performClick();
        frame(tutorial);
        // Page 3 is the last, where tvDone is shown.
        assertEquals(3, tutorial.mViewPager.getCurrentItem());
        assertTrue(tutorial.tvDone.isShown());
    }

    @Test
    public void firstLaunchTutorialGrantsBonusAndDoesNotComeBack() throws Exception {
        // With EXTRA set, MainActivity stays open and does not start the tutorial, even for a new
        // user.
        Intent manual = new Intent(App.getAppContext(), MainActivity.class).putExtra("EXTRA", true);
        Activity opened = Host.launch(MainActivity.class, manual);
        assertFalse(opened.isFinishing());
        Intent next = shadowOf(opened).getNextStartedActivity();
        assertTrue(next == null || !TutorialActivity.class.getName().equals(next.getComponent().getClassName()));

        Activity main = Host.launch(MainActivity.class);
        // A plain launch for a new user finishes MainActivity and hands over to the tutorial,
        // which Host.follow returns.
        assertTrue(main.isFinishing());
        TutorialActivity tutorial = (TutorialActivity) Host.follow(main);

        // the privacy checkbox gates swiping and the forward arrow
        tutorial.findViewById(R.id.cbPrivacy).performClick();
        // The box starts checked, so this click unchecks it and disables the arrow.
        assertFalse(tutorial.ivRight.isEnabled());
        swipeLeft(tutorial);
        // While unchecked, the swipe leaves the pager on page 0.
        assertEquals(0, tutorial.mViewPager.getCurrentItem());
        tutorial.findViewById(R.id.cbPrivacy).performClick();
        assertTrue(tutorial.ivRight.isEnabled());
        swipeLeft(tutorial);
        assertEquals(1, tutorial.mViewPager.getCurrentItem());

        // the code the app generates for its users is one the tutorial accepts
        enterCodeAndGoToLastPage(tutorial, App.getUserState().referralCode);
        // The install button opens a Play Store details link.
        tutorial.findViewById(R.id.btnInstall).performClick();
        Host.idle();
        Intent store = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().startsWith("market://details?id="));
        // btnNext finishes the tutorial and opens MainActivity.
        tutorial.findViewById(R.id.btnNext).performClick();
        assertTrue(tutorial.isFinishing());
        Activity home = Host.follow(tutorial);
        assertTrue(home instanceof MainActivity);
        assertFalse(home.isFinishing());
        // An accepted code pays 500 income steps.
        assertEquals(500 * AppConstants.INCOME_STEP, App.getUserState().getBalance(), 1e-12);

        // Once completed, the tutorial is not started again.
        Activity again = Host.launch(MainActivity.class);
        assertFalse(again.isFinishing());
        next = shadowOf(again).getNextStartedActivity();
        assertTrue(next == null || !TutorialActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void shorterCodeGrantsNoBonus() throws Exception {
        // Launched directly; the privacy box starts checked, so the swipe reaches page 1.
        TutorialActivity tutorial = Host.launch(TutorialActivity.class);
        swipeLeft(tutorial);
        // A ten-letter code, shorter than the codes the app generates, so no bonus is paid.
        enterCodeAndGoToLastPage(tutorial, "ABCDEFGHIJ");
        // tvDone ends the tutorial by starting MainActivity.
        tutorial.tvDone.performClick();
        Host.idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, App.getUserState().getBalance(), 0);
    }
}
