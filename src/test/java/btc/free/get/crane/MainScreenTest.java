/*
 * Exercises MainActivity's main screen in Robolectric. It covers the balance and spin counters
 * shown in TextSwitchers, the once-a-day free spin dialog, and the two reward slots that start
 * ResultActivity for a result and pay on RESULT_OK. It also covers the share chooser, the payout
 * dialog and the timed payout banner. setUp gives each test default user state with the first
 * launch marked done; tests then launch through Host and read state back through App.getUserState.
 * One ctoken is a millionth of the balance, so each shown value is the balance times 1,000,000,
 * rounded.
 */
package btc.free.get.crane;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.activity.ResultActivity;
import btc.free.get.crane.data.UserState;
import btc.free.get.crane.helper.AppPrefs;
import free.monero.R;
import serverconfig.great.app.serverconfig.AppConfig;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: counters and daily spin, reward slots, share, payout, banner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        Host.freshUserState();
        AppPrefs.getInstance().setFirstLaunchDone();
    }

    private static String shown(Activity a, int switcherId) {
        TextSwitcher sw = a.findViewById(switcherId);
        // getCurrentView is the child that the last setText filled; Host.RealViewAnimator keeps
        // that child in step with a device.
        return ((TextView) sw.getCurrentView()).getText().toString();
    }

    private static String dialogText() {
        // Idles first so that a dialog posted by the last action is showing; returns an empty
        // string when no dialog is up.
        Host.idle();
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : Host.visibleTexts(d.getWindow().getDecorView());
    }

    @Test
    public void countersAndDailyFreeSpin() throws Exception {
        // 0.000123 is shown as "123 ctokens"; on this first launch the spin counter shows 2 and
        // the daily spin dialog opens.
        App.getUserState().setBalance(0.000123);
        MainActivity main = Host.launch(MainActivity.class);
        assertEquals("123 ctokens", shown(main, R.id.text_switcher));
        assertEquals("2", shown(main, R.id.energy_switcher));
        assertTrue(dialogText().contains(main.getString(R.string.free_spin_title)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        Host.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // within 24 h: no spin, no dialog; 25 h later: the next one
        ShadowDialog.reset();
        MainActivity again = Host.launch(MainActivity.class);
        assertEquals("2", shown(again, R.id.energy_switcher));
        assertNull(ShadowDialog.getLatestDialog());
        // Backdating lastSpinTime by 25 hours makes the next launch grant one more spin, so the
        // counter goes from 2 to 3.
        App.getUserState().lastSpinTime = System.currentTimeMillis() - 25 * 3600 * 1000L;
        assertEquals("3", shown(Host.launch(MainActivity.class), R.id.energy_switcher));
    }

    @Test
    public void readySlotGoesThroughResultAndPays() throws Exception {
        MainActivity main = Host.launch(MainActivity.class);
        ShadowDialog.getLatestDialog().dismiss();
        main.findViewById(R.id.ivCover1).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Slot one starts ResultActivity with request code 973; slot two uses 9372, checked below.
        assertEquals(973, started.requestCode);
        assertEquals(ResultActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(View.GONE, main.findViewById(R.id.ivCover1).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llCounter1).getVisibility());
        // Clicking stamps lastAdTime1 with the current time, so it is less than five seconds old.
        assertTrue(System.currentTimeMillis() - App.getUserState().lastAdTime1 < 5000);

        Activity result = Host.launch(ResultActivity.class, started.intent);
        // ResultActivity finishes in onCreate with RESULT_OK, so Host.launch stops after create.
        assertTrue(result.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // A payout adds one view to the decor, and that view is gone again within 3 seconds.
        int popups = decor.getChildCount();
        pay(main, started.intent);
        assertEquals(popups + 1, decor.getChildCount());
        Host.idleFor(3000);
        assertEquals(popups, decor.getChildCount());

        // a running slot's counter answers with the wait toast
        Host.idle();
        main.findViewById(R.id.llCounter1).performClick();
        assertEquals(main.getString(R.string.what_timer_to_expire), ShadowToast.getTextOfLatestToast());

        // slot two: request 9372; RESULT_OK pays coins two times in three, else one spin
        Host.idle();
        main.findViewById(R.id.ivCover2).performClick();
        assertEquals(9372, shadowOf(main).getNextStartedActivityForResult().requestCode);
        // Sixty results at two coin payouts in three average about 40 coins; the 20 to 58 window
        // keeps chance from failing the test.
        int coins = 0;
        for (int i = 0; i < 60; i++) {
            coins += pay(main, started.intent) ? 1 : 0;
        }
        assertTrue("coins " + coins, coins >= 20 && coins <= 58);
        double before = App.getUserState().getBalance();
        // RESULT_CANCELED changes the balance by exactly nothing.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(before, App.getUserState().getBalance(), 0);

        // the countdown ends and the cover comes back
        Host.idleFor(61000);
        // After 61 seconds slot one's countdown has ended: its cover shows again and its counter
        // is gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivCover1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.llCounter1).getVisibility());
    }

    /** Returns RESULT_OK to the last request: 100..500 ctokens (true) or one spin, shown in the switchers. */
    private static boolean pay(MainActivity main, Intent request) {
        // gained is the balance change in millionths, rounded, so 0 means the payout was a spin;
        // for example, 0.000100 to 0.000350 gives 250. A coin payout leaves the spin count
        // unchanged.
        UserState u = App.getUserState();
        double balance = u.getBalance();
        int spins = u.getSpinCount();
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        long gained = Math.round((u.getBalance() - balance) * 1000000);
        assertEquals(Math.round(u.getBalance() * 1000000) + " ctokens", shown(main, R.id.text_switcher));
        assertEquals("" + u.getSpinCount(), shown(main, R.id.energy_switcher));
        if (gained == 0) {
            assertEquals(spins + 1, u.getSpinCount());
            return false;
        }
        assertEquals(spins, u.getSpinCount());
        assertTrue("paid " + gained, gained >= 100 && gained <= 500);
        return true;
    }

    @Test
    public void shareOpensChooserWithText() throws Exception {
        // Registers an activity in the shadow package manager that accepts SEND with text/plain,
        // so the share intent has a handler it can resolve to.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName sharer = new ComponentName("example.mail", "example.mail.Send");
        shadowOf(App.getAppContext().getPackageManager()).addActivityIfNotPresent(sharer);
        shadowOf(App.getAppContext().getPackageManager()).addIntentFilterForActivity(sharer, filter);
        MainActivity main = Host.launch(MainActivity.class);
        main.findViewById(R.id.abShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is share_text followed directly by share_text_end.
        assertEquals(main.getString(R.string.share_text) + main.getString(R.string.share_text_end),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void payoutDialogShowsBalanceAndProgress() throws Exception {
        MainActivity main = Host.launch(MainActivity.class);
        // The balance is set after launch and read when the dialog opens: 0.25 shows as "250000
        // ctokens" with 50% progress.
        App.getUserState().setBalance(0.25);
        main.findViewById(R.id.abDollar).performClick();
        String text = dialogText();
        assertTrue(text, text.contains("250000 ctokens") && text.contains(" 50%"));

        ShadowDialog.getLatestDialog().dismiss();
        // 0.001 is 1000 ctokens, which shows the less_then_1 text followed by a percent sign
        // instead of a number.
        App.getUserState().setBalance(0.001);
        main.findViewById(R.id.abDollar).performClick();
        text = dialogText();
        assertTrue(text, text.contains(main.getString(R.string.less_then_1) + "%"));
    }

    @Test
    public void payoutBannerShowsWhenEnabledAndHidesOnTap() throws Exception {
        assertTrue(Host.waitFor(() -> AppConfig.getConfigTimestamp() > 0));
        assertTrue(AppConfig.getSettings().isNotificationEnabled());
        MainActivity main = Host.launch(MainActivity.class);
        View banner = main.findViewById(R.id.llNotif);
        // BaseActivity schedules it within 10-20 s at first, within 10-160 s once it has shown
        for (int i = 0; i < 170 && banner.getVisibility() != View.VISIBLE; i++) {
            Host.idleFor(1000);
        }
        assertEquals(View.VISIBLE, banner.getVisibility());
        String text = ((TextView) main.findViewById(R.id.tvReward)).getText().toString();
        // The banner names a six-digit user id starting with 01 and a payout from 500000 to 502999
        // ctokens.
        assertTrue(text, text.matches("User 01\\d{4} has just reached a payout of 50[0-2]\\d{3} ctokens!"));
        banner.performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
