/*
 * Tests AppConfig's cache across app restarts. Each test first waits until the first start has
 * loaded the stub config and stored it. It then restarts App with the config url pointing to
 * "/down". The checks are that the cached config is served at once or, with the cache cleared,
 * that every getter returns its default.
 */
package btc.free.get.crane;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.data.UserState;
import btc.free.get.crane.helper.AppPrefs;
import free.monero.R;
import serverconfig.great.app.serverconfig.AppConfig;
import serverconfig.great.app.serverconfig.model.Settings;
import serverconfig.great.app.serverconfig.storage.ConfigPrefs;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The server config's cache and its defaults before any config was read. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void firstStartLoadsConfig() throws Exception {
        // Both conditions are needed: load sets config before it calls saveConfig, so a positive
        // timestamp alone can come before the cache is written.
        assertTrue(Host.waitFor(() -> AppConfig.getConfigTimestamp() > 0 && ConfigPrefs.getInstance().getConfig() != null));
    }

    /** Starts the app again with its config server answering nothing. */
    private static void restartWithServerDown() {
        String base = System.getProperty("config.base.url");
        // The changed property holds only for this one onCreate call.
        System.setProperty("config.base.url", base + "/down");
        try {
            ((App) RuntimeEnvironment.getApplication()).onCreate();
        } finally {
            // Restored even if onCreate throws, so later starts use the working url.
            System.setProperty("config.base.url", base);
        }
    }

    @Test
    public void secondStartWithServerDownServesCachedConfigAtOnce() {
        long stamp = AppConfig.getConfigTimestamp();
        String firstApp = AppConfig.getApps().get(0).getTitle();

        restartWithServerDown();
        // Checked right after onCreate returns, with no waiting, because init parses the cached
        // config itself before the load thread starts.
        assertEquals(stamp, AppConfig.getConfigTimestamp());
        // get(0) requires the stub config to hold at least one app.
        assertEquals(firstApp, AppConfig.getApps().get(0).getTitle());
        assertEquals(4, AppConfig.getInstance().getRateSettings().getThreshold());
    }

    @Test
    public void beforeAnyConfigListsAreEmptyAndSettingsPlain() {
        // commit, not apply, so the cached JSON and the install time are gone before the restart
        // reads them.
        App.getAppContext().getSharedPreferences("server_config", Context.MODE_PRIVATE).edit().clear().commit();
        restartWithServerDown();

        // init reset config to EMPTY and found no cache, and the load aimed at "/down" cannot
        // replace it.
        assertEquals(0, AppConfig.getConfigTimestamp());
        assertTrue(AppConfig.getOffers().isEmpty());
        assertTrue(AppConfig.getApps().isEmpty() && AppConfig.getPromoApps().isEmpty());
        Settings settings = AppConfig.getSettings();
        assertEquals(false, settings.isNotificationEnabled());
        // Both delays default to 0, so their sum is 0.
        assertEquals(0, settings.getFeatureUnlockDelay() + AppConfig.getInstance().getOffersShowDelay());
        assertTrue(settings.getAdConfig().admobEnabled);
        assertEquals(0, AppConfig.getInstance().getRateSettings().getThreshold());
        assertEquals("", AppConfig.getInstance().getFeedbackSettings().getEmail());

        // the ads list then holds only the slot for a network's native ad
        AppPrefs.getInstance().setFirstLaunchDone();
        UserState state = new UserState();
        state.load();
        // First launch marked done and no pending welcome put the user past the first-start steps
        // before MainActivity opens.
        state.welcomePending = false;
        App.setUserState(state);
        MainActivity main = Host.launch(MainActivity.class);
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rvItems)).getAdapter().getItemCount());
    }
}
