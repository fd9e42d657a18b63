/*
 * Holds the single config the app reads and keeps it current. init resets state and, with caching
 * on, serves the stored JSON at once, then starts a thread whose load downloads, parses and swaps
 * in a fresh Config. Every getter reads the volatile config field, so none blocks, and each
 * returns EMPTY's defaults until a parse succeeds. ConfigPrefs and OfferDao must be ready before
 * any parse, so init prepares them first. A newer init supersedes older ones: a load finishing
 * after params changed drops its result.
 */
package serverconfig.great.app.serverconfig;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import serverconfig.great.app.serverconfig.api.ApiLogger;
import serverconfig.great.app.serverconfig.model.Config;
import serverconfig.great.app.serverconfig.model.FeedbackSettings;
import serverconfig.great.app.serverconfig.model.Offer;
import serverconfig.great.app.serverconfig.model.PromoApp;
import serverconfig.great.app.serverconfig.model.RateSettings;
import serverconfig.great.app.serverconfig.model.ServerAd;
import serverconfig.great.app.serverconfig.model.Settings;
import serverconfig.great.app.serverconfig.model.dao.OfferDao;
import serverconfig.great.app.serverconfig.storage.ConfigPrefs;

/**
 * The server config. init fetches baseUrl + configPath off the main thread; until a config has
 * been read every getter answers with empty lists and default settings. With the cache enabled
 * the last config read is stored and served at once on the next init.
 */
public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    /**
     * Both fields are volatile because the load thread writes them while other threads read. Each
     * getter reads config separately, so two getter calls can see different configs if a load
     * lands between them.
     */
    private volatile ConfigParams params = new ConfigParams.Builder().build();
    private volatile Config config = Config.EMPTY;

    public static AppConfig getInstance() {
        return instance;
    }

    public static void init(Context context, final ConfigParams params) {
        Context appContext = context.getApplicationContext();
        ConfigPrefs.getInstance().init(appContext);
        // OfferDao must be ready before the cache parse below. Config.parse calls OfferDao.load,
        // which leaves show counts at 0 and clicked at false when OfferDao has no prefs.
        OfferDao.init(appContext);
        instance.params = params;
        // Resetting to EMPTY means a re-init with no usable cache drops the previous config, so
        // the getters fall back to defaults until the new load succeeds.
        instance.config = Config.EMPTY;
        final ApiLogger logger = params.getLogger();
        if (params.isCacheEnabled()) {
            String cached = ConfigPrefs.getInstance().getConfig();
            if (cached != null) {
                try {
                    instance.config = Config.parse(cached);
                    logger.log("cached config loaded");
                } catch (Exception e) {
                    logger.log("cached config unreadable: " + e);
                }
            }
        }
        // Every init starts its own thread and nothing stops earlier ones, which is why load
        // checks params before writing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                instance.load(params, logger);
            }
        }, "AppConfig").start();
    }

    private void load(ConfigParams params, ApiLogger logger) {
        try {
            String json = download(params.getConfigUrl());
            Config loaded = Config.parse(json);
            // a later init owns the state from then on
            if (this.params != params) {
                // params is compared by identity, so a load started by an init given the very same
                // ConfigParams object still writes. A Builder returns that same object on every
                // build.
                return;
            }
            // The config is swapped in before the cache write, and only after parse succeeded, so
            // saveConfig is called here only with text that parsed.
            config = loaded;
            if (params.isCacheEnabled()) {
                ConfigPrefs.getInstance().saveConfig(json);
            }
            logger.log("config loaded from " + params.getConfigUrl());
        } catch (Exception e) {
            // On failure config stays as it was, cached or EMPTY. For example, a 404 is logged as
            // "config load failed: java.io.IOException: HTTP 404".
            logger.log("config load failed: " + e);
        }
    }

    /**
     * Both timeouts are 15000 ms, so a stalled connect or read fails the load instead of holding
     * the thread indefinitely.
     */
    private static String download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            // Any status but 200, even another 2xx such as 204, becomes an IOException that load
            // logs.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole body is gathered in memory in 4096-byte chunks and decoded as UTF-8,
            // whatever charset the server declares.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            // disconnect runs on every path, including the non-200 throw.
            connection.disconnect();
        }
    }

    public static Settings getSettings() {
        return instance.config.settings;
    }

    public static long getConfigTimestamp() {
        return instance.config.timestamp;
    }

    public static List<Offer> getOffers() {
        // Callers get a copy, so they may add or remove entries without touching the config. The
        // Offer objects are shared, though, so setShowCount on one is seen by every caller.
        return new ArrayList<>(instance.config.offers);
    }

    public static ConfigParams getServerConfig() {
        return instance.params;
    }

    /**
     * The promo apps as plain server ads, for lists that show ads of any kind.
     */
    public static List<ServerAd> getPromoApps() {
        // These are the same PromoApp objects as getApps returns, only typed as ServerAd.
        return new ArrayList<ServerAd>(instance.config.apps);
    }

    public static List<PromoApp> getApps() {
        return new ArrayList<>(instance.config.apps);
    }

    public static List<PromoApp> getAppsByCategory(String category) {
        List<PromoApp> apps = new ArrayList<>();
        for (PromoApp app : instance.config.apps) {
            // The match ignores case, so "Crypto" matches "crypto". An empty category matches apps
            // parsed without one, and a null category throws NullPointerException.
            if (category.equalsIgnoreCase(app.category)) {
                apps.add(app);
            }
        }
        return apps;
    }

    public long getOffersShowDelay() {
        return config.settings.getOffersShowDelay();
    }

    public String getBaseUrl() {
        return params.getBaseUrl();
    }

    public RateSettings getRateSettings() {
        return config.rateSettings;
    }

    public FeedbackSettings getFeedbackSettings() {
        return config.feedbackSettings;
    }
}
