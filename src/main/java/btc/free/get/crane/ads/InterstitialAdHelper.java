/*
 * Picks and shows one full-screen interstitial ad by trying ad networks one after another. Each
 * public entry point builds a fresh helper. Its loading flag starts true when Admob is switched
 * off in the server config, and stays false if reading the config throws. An Admob load failure
 * falls through to StartApp, and a StartApp failure falls through to AppLovin; an AppLovin failure
 * ends the chain with nothing shown. Each network shows its ad as soon as it has loaded, so
 * callers get no result back.
 */
package btc.free.get.crane.ads;

import btc.free.get.crane.App;
import btc.free.get.crane.helper.Analytics;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.appodeal.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import free.monero.R;

import java.util.Random;

import serverconfig.great.app.serverconfig.AppConfig;

public class InterstitialAdHelper {

    public static NativeAd nativeAd;
    public static final String className = InterstitialAdHelper.class.getName();

    /**
     * True once Admob has been tried or is disabled. While it is true, showAdmob sends control
     * straight to StartApp, so one helper asks Admob at most once.
     */
    private boolean loading = false;
    private boolean shown = false;

    private InterstitialAdHelper(){
        try {
            // Admob is skipped when it is disabled in the server config
            loading = !AppConfig.getSettings().getAdConfig().admobEnabled;
        } catch (Throwable th) {

        }
    }

    /**
     * nextInt(2) returns 0 or 1, so StartApp and Admob are each chosen about half the time. Either
     * path still falls back along the chain.
     */
    public static void showRandom() {
        InterstitialAdHelper helper = new InterstitialAdHelper();
        if(new Random().nextInt(2) == 0){
            helper.showStartApp();
        } else {
            helper.showAdmob();
        }
    }

    /**
     * With false, the chain starts at StartApp, which falls back only to AppLovin, so Admob is
     * never tried.
     */
    public static void show(boolean tryAdmobFirst) {
        InterstitialAdHelper helper = new InterstitialAdHelper();
        if (tryAdmobFirst) {
            helper.showAdmob();
        } else {
            helper.showStartApp();
        }
    }

    /**
     * Loads a StartApp interstitial with the application context and shows it from the load
     * callback. On failure it hands over to AppLovin, the last network in the chain.
     */
    private void showStartApp() {
        final StartAppAd startAppAd = new StartAppAd(App.getAppContext());
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                startAppAd.showAd();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                showAppLovin();
            }
        });

    }

    private void showAdmob() {
        // Already loading means Admob is disabled or was already attempted, so no request is made
        // and StartApp is used instead.
        if(loading) {
            showStartApp();
            return;
        }
        loading = true;
        Analytics.logEvent("Admob-beforeAd interstitial");
        final InterstitialAd interstitialAd = new InterstitialAd(App.getAppContext());
        interstitialAd.setAdUnitId(App.getAppContext().getString(R.string.admob_interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("0B67E9E26F89EFAF7A1F6A5B1E617F52")
                .build();
        // These mute calls apply to Admob audio for the whole app, not just this ad, and are made
        // before the load so the interstitial plays silently.
        MobileAds.setAppVolume(0f);
        MobileAds.setAppMuted(true);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {
                // The ad is shown as soon as it loads rather than kept for later, and the shown
                // event is logged after show is called.
                interstitialAd.show();
                Analytics.logEvent("Admob-shownAd interstitial");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                showStartApp();
            }
        });
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Creates the AppLovin dialog, mutes the SDK, and attaches listeners that log display and
     * click events. It then requests the next interstitial-sized ad and renders it in the dialog
     * once received. A failed request ends the chain with nothing shown.
     */
    private void showAppLovin() {
        Analytics.logEvent("Applovin loadAd");
        final AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(App.getAppContext()), App.getAppContext());
        AppLovinSdk.getInstance(App.getAppContext()).getSettings().setMuted(true);
        dialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                Analytics.logEvent("Applovin shownAd");
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {

            }
        });
        dialog.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                Analytics.logEvent("Applovin clickAd");
                // A click logs the event and then closes the dialog.
                dialog.dismiss();
            }
        });
        AppLovinSdk.getInstance(App.getAppContext()).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {

            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                dialog.showAndRender(appLovinAd);
            }

            @Override
            public void failedToReceiveAd(int i) {
            }

        });
    }

}
