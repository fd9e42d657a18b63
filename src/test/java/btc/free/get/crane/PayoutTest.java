/*
 * Robolectric tests of PayoutActivity and WalletHelper.parseAddress, with StubServer's URL kept
 * for the one test that points AppConfig elsewhere. The main test follows a payout from start to
 * end: the balance shown in ctokens, a refusal without an address, a ZXing scan result filling the
 * address, a payout that saves a zero balance with the address, and a typed address that survives
 * closing the screen.
 */
package btc.free.get.crane;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import btc.free.get.crane.activity.PayoutActivity;
import btc.free.get.crane.data.UserState;
import btc.free.get.crane.helper.WalletHelper;
import free.monero.R;
import serverconfig.great.app.serverconfig.AppConfig;
import serverconfig.great.app.serverconfig.ConfigParams;
import serverconfig.great.app.serverconfig.storage.ConfigPrefs;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The payout screen and WalletHelper.parseAddress. */
@RunWith(RobolectricTestRunner.class)
public class PayoutTest {

    /**
     * Base URL returned by StubServer.start, reused to build a ConfigParams.
     */
    private static String server;

    @BeforeClass
    public static void server() {
        server = StubServer.start();
    }

    @Before
    public void state() throws InterruptedException {
        Host.freshUserState();
        assertTrue(Host.waitFor(() -> AppConfig.getConfigTimestamp() > 0));
    }

    private static String wallet(Activity activity) {
        return ((TextView) activity.findViewById(R.id.etWallet)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.idle();
    }

    @Test
    public void scanFillsTheAddressAndPayoutEmptiesTheBalance() {
        App.getUserState().setBalance(0.6);
        ActivityController<PayoutActivity> controller = Robolectric.buildActivity(PayoutActivity.class).setup();
        Host.idle();
        PayoutActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.llWallet.getVisibility());
        // 0.6 times 1e6 gives 600000 ctokens.
        assertEquals("600000 ctokens", ((TextView) activity.findViewById(R.id.tvBalance)).getText().toString());

        click(activity, R.id.btnGetBtc);
        assertEquals("Enter wallet address", ShadowToast.getTextOfLatestToast());
        // Without an address only the toast appears; the balance is untouched.
        assertEquals(0.6, App.getUserState().getBalance(), 1e-12);

        click(activity, R.id.ivCode);
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        // The scan icon starts the scanner for a result under IntentIntegrator's request code.
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
        Intent result = new Intent().putExtra(Intents.Scan.RESULT, "monero:48exampleAddress?tx_amount=0.6")
                .putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        // Delivers a result as the scanner would, with the text and its format in ZXing's extras.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, result);
        // The monero: scheme and the query are cut from the scanned payment URI.
        assertEquals("48exampleAddress", wallet(activity));

        click(activity, R.id.btnGetBtc);
        assertEquals(activity.getString(R.string.money_send), ShadowToast.getTextOfLatestToast());
        UserState saved = new UserState();
        // Loading a fresh UserState proves the payout was saved, not only changed in memory.
        saved.load();
        assertEquals(0, saved.getBalance(), 0);
        assertEquals("48exampleAddress", saved.walletAddress);

        ((TextView) activity.findViewById(R.id.etWallet)).setText("48typedAddress");
        // The address is typed but never submitted, yet it is expected back after destroy and a
        // new launch.
        controller.pause().stop().destroy();
        assertEquals("48typedAddress", wallet(Host.launch(PayoutActivity.class)));
    }

    @Test
    public void theWalletSectionWaitsADayAfterTheConfigTime() {
        // Caches a config stamped one hour ago; the wallet section waits a day after that stamp,
        // so it must stay hidden.
        ConfigPrefs.getInstance().saveConfig("{\"timestamp\": " + (System.currentTimeMillis() - 3600 * 1000) + "}");
        AppConfig.init(App.getAppContext(), new ConfigParams.Builder().setCacheEnabled(true)
                .setBaseUrl(server).setConfigPath("/missing.json").build());
        assertEquals(View.GONE, Host.launch(PayoutActivity.class).llWallet.getVisibility());
    }

    @Test
    public void parsesPaymentUrisAndBareAddresses() {
        // Both the ':' and '://' scheme forms and any query are stripped, and surrounding
        // whitespace is trimmed.
        assertEquals("48abc", WalletHelper.parseAddress("monero:48abc?tx_amount=1&tx_description=x"));
        assertEquals("1Boat", WalletHelper.parseAddress("bitcoin://1Boat?amount=0.1"));
        assertEquals("48abc", WalletHelper.parseAddress(" 48abc\n"));
    }
}
