/*
 * Robolectric tests of RouletteActivity, its dialogs and WheelGenerator. A helper installs a
 * UserState loaded from storage, with a chosen balance and spin count, as the app's state; the
 * activity and the assertions both read App.getUserState. spinAndCheck presses spin, advances the
 * clock 3000 ms for the wheel to stop, and derives the expected pay from the final rotation
 * through SECTORS. The shop tests walk through the no-spin, shop and no-money dialogs, each taken
 * as the latest dialog shown.
 */
package btc.free.get.crane;

import android.app.Dialog;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import btc.free.get.crane.activity.RouletteActivity;
import btc.free.get.crane.control.WheelGenerator;
import btc.free.get.crane.data.UserState;
import free.monero.R;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The roulette, its buy, no-spin and no-money dialogs, and the wheel's pay rule. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RouletteTest {

    // The multiplier of each of the 8 sectors (45 degrees each); over 1 is a win.
    private static final float[] SECTORS = {1f, .3f, 10f, 0f, 3f, 5f, .5f, 2f};

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /**
     * addSpin adds to the stored count, so passing the difference sets it: 2 stored and 0 wanted
     * gives addSpin(-2).
     */
    private static UserState state(double balance, int spins) {
        UserState s = new UserState();
        s.load();
        s.setBalance(balance);
        s.addSpin(spins - s.getSpinCount());
        // Installed as the app's state so the screen launched next uses it.
        App.setUserState(s);
        return s;
    }

    private static String shown(View root, int switcher) {
        TextSwitcher view = root.findViewById(switcher);
        // The current view is the one on screen.
        return ((TextView) view.getCurrentView()).getText().toString();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        Host.idle();
    }

    // One spin: the pay is the bet (100 ctokens) times the multiplier of the sector the wheel stops on.
    private static void spinAndCheck(RouletteActivity activity, int times) {
        UserState s = App.getUserState();
        double before = s.getBalance();
        int spins = s.getSpinCount();
        int wins = s.winCount;
        float from = activity.findViewById(R.id.rouletteView).getRotation();
        // The spin is charged at once, before the wheel stops.
        click(activity.getWindow().getDecorView(), R.id.btnSpin);
        assertEquals(spins - 1, App.getUserState().getSpinCount());
        // Three seconds is taken as long enough for the spin to end and pay out.
        Host.idleFor(3000);

        float rotation = activity.findViewById(R.id.rouletteView).getRotation();
        // The rotation only grows and rests on a multiple of 45, the start of a sector.
        assertTrue(rotation > from && rotation % 45 == 0);
        // Rotation 1170 gives 1170 % 360 = 90, sector 2, multiplier 10.
        float multiplier = SECTORS[(int) (rotation % 360) / 45];
        // The balance change in ctokens: sector 2 with times 2 must add 100 × 10 × 2 = 2000.
        assertEquals(100 * multiplier * times, (App.getUserState().getBalance() - before) * 1e6, 0.001);
        // Only multipliers over 1 (2, 3, 5, 10) count as a win; 1 returns the bet and counts as
        // none.
        assertEquals(wins + (multiplier > 1 ? 1 : 0), App.getUserState().winCount);
    }

    @Test
    public void spinCostsOneSpinAndPaysThePickedSectorTwiceWithX2() {
        state(0, 3);
        RouletteActivity activity = Host.launch(RouletteActivity.class);
        View root = activity.getWindow().getDecorView();
        assertEquals("3", shown(root, R.id.energy_switcher));

        spinAndCheck(activity, 1);
        UserState s = App.getUserState();
        // Each spin adds to exactly one of winCount and noWinCount.
        assertEquals(1, s.winCount + s.noWinCount);
        assertEquals("2", shown(root, R.id.energy_switcher));
        assertEquals(Math.round(s.getBalance() * 1e6) + " ctokens", shown(root, R.id.text_switcher));
        // Set on the live state the screen uses, so the next two spins pay double.
        s.doubleWinEnabled = true;
        spinAndCheck(activity, 2);
        spinAndCheck(activity, 2);
        UserState saved = new UserState();
        saved.load();
        // All three outcomes were saved, not only kept in memory.
        assertEquals(3, saved.winCount + saved.noWinCount);
    }

    @Test
    public void nearThePayoutTheWheelNeverStopsOnTheTopSector() {
        // 0.45 is 450000 ctokens with no spins.
        state(0.45, 0);
        WheelGenerator generator = new WheelGenerator();
        for (int i = 0; i < 300; i++) {
            // Inputs run from 0 to 299/300 in steps of 1/300; none may land on the 10x sector.
            WheelGenerator.SpinResult result = generator.spin(i / 300f);
            assertNotEquals(10f, result.multiplier, 0.001);
        }
    }

    @Test
    public void noSpinLeadsToTheShopWhereSpinsSecretsAndX2AreBought() {
        state(0.3, 0);
        RouletteActivity activity = Host.launch(RouletteActivity.class);
        View root = activity.getWindow().getDecorView();
        // With no spins the click takes nothing and opens the no-spin dialog.
        click(root, R.id.btnSpin);
        assertEquals(0, App.getUserState().getSpinCount());
        Dialog noSpin = ShadowDialog.getLatestDialog();
        // Its buy button closes it and opens the shop.
        click(noSpin.getWindow().getDecorView(), R.id.btnBuy);
        assertFalse(noSpin.isShowing());

        Dialog shop = ShadowDialog.getLatestDialog();
        View dialog = shop.getWindow().getDecorView();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llBuyBallancex2).getVisibility());
        assertTrue(Host.visibleTexts(dialog).contains("5 spins for 475 ctokens"));
        click(dialog, R.id.btnDescrBuySecret1);
        click(dialog, R.id.btnDescrBuySecret2);
        click(dialog, R.id.btnDescrBuySecret3);
        // Buying secrets leaves the shop open; buying x2 closes it.
        assertTrue(shop.isShowing());
        click(dialog, R.id.btnDescrBuyBallancex2);
        assertFalse(shop.isShowing());
        UserState s = App.getUserState();
        assertTrue(s.secter1 && s.secter2 && s.secter3 && s.doubleWinEnabled);
        // 300000 less 3000, 7000 and 20000 for the secrets and 100000 for x2 leaves 170000.
        assertEquals(300000 - 3000 - 7000 - 20000 - 100000, s.getBalance() * 1e6, 0.001);

        click(root, R.id.btnBuy);
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A secret already bought cannot be bought again.
        assertFalse(dialog.findViewById(R.id.btnDescrBuySecret1).isEnabled());
        click(dialog, R.id.btnBuy5);
        assertEquals(5, App.getUserState().getSpinCount());
        // Five spins cost 475: 170000 - 475 = 169525, which the header must show.
        assertEquals(170000 - 475, App.getUserState().getBalance() * 1e6, 0.001);
        assertEquals("5", shown(root, R.id.energy_switcher));
        assertEquals("169525 ctokens", shown(root, R.id.text_switcher));
    }

    @Test
    public void withoutMoneyNothingIsBoughtAndTheNoMoneyDialogShows() {
        // 400 ctokens, below secret 1's 3000 and, as checked below, too little for ten spins.
        state(0.0004, 1);
        View root = Host.launch(RouletteActivity.class).getWindow().getDecorView();
        click(root, R.id.btnBuy);
        Dialog shop = ShadowDialog.getLatestDialog();
        click(shop.getWindow().getDecorView(), R.id.btnDescrBuySecret1);
        // The shop closes and the no-money dialog replaces it.
        assertFalse(shop.isShowing());
        Dialog noMoney = ShadowDialog.getLatestDialog();
        click(noMoney.getWindow().getDecorView(), R.id.btnOk);
        assertFalse(noMoney.isShowing());

        click(root, R.id.btnBuy);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btnBuy10);
        UserState s = App.getUserState();
        // The failed buy changes neither the spins, the balance nor the secrets.
        assertEquals(1, s.getSpinCount());
        assertEquals(400, s.getBalance() * 1e6, 0.001);
        assertFalse(s.secter1);
    }
}
