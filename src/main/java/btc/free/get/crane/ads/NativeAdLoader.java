/*
 * Fetches one native ad at a time from AppLovin or StartApp and appends it to an AdAdapter, or
 * adds placeholder or server-configured promo entries to a list of ad holders. The network loaders
 * are asynchronous. Their success callbacks post the adapter change onto App's handler instead of
 * making it inside the SDK callback. addRotatingAd keeps the previously picked index in static
 * state shared by all calls, so consecutive calls step away from repeating a pick.
 */
package btc.free.get.crane.ads;

import android.content.Context;

import btc.free.get.crane.App;
import btc.free.get.crane.adapter.AdAdapter;
import btc.free.get.crane.data.AdHolder;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import serverconfig.great.app.serverconfig.AppConfig;
import serverconfig.great.app.serverconfig.model.PromoApp;

public class NativeAdLoader {

    private static Random random = new Random();

    /**
     * Index picked by the previous addRotatingAd call, or -1 before any. It refers to whichever
     * list was chosen on that call, which may not be the list chosen next time.
     */
    private static int lastIndex = -1;

    public static void loadAppLovinNative(Context context, final AdAdapter adapter) {
        // Asks for exactly one ad and uses only the first one returned. Nothing is added when the
        // list is empty or the load fails.
        AppLovinSdk.getInstance(context).getNativeAdService().loadNativeAds(1, new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsLoaded(final List<AppLovinNativeAd> appLovinNativeAds) {
                if(appLovinNativeAds.size() > 0) {
                    final AppLovinNativeAd ad = appLovinNativeAds.get(0);
                    App.getHandler().post(new Runnable() {

                        @Override
                        public void run() {
                            adapter.addItem(AdHolder.ofAppLovin(ad));
                        }
                    });
                }
            }

            @Override
            public void onNativeAdsFailedToLoad(int i) {

            }
        });
    }

    public static void loadStartAppNative(final Context context, final AdAdapter adapter) {
        // The StartAppNativeAd instance is captured by the listener, because the loaded ads are
        // read back from it in onReceiveAd.
        final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
        AdEventListener listener = new AdEventListener() {

            @Override
            public void onReceiveAd(Ad ad) {
                ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
                if(ads.size() > 0) {
                    final NativeAdDetails nativeAd = ads.get(0);
                    App.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The impression is recorded in the same posted step that adds the ad,
                            // so it is sent only when the ad actually enters the adapter.
                            nativeAd.sendImpression(context);
                            adapter.addItem(AdHolder.ofStartApp(nativeAd));
                        }
                    });
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {

            }
        };
        // Requests one ad with images downloaded automatically, so the holder has its bitmaps when
        // it is added.
        startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true).setPrimaryImageSize(2), listener);

    }


    public static void addDefaultAd(LinkedList<AdHolder> ads) {
        // Adds an empty holder with no ad content.
        ads.add(AdHolder.empty());
    }

    /**
     * Chooses one promo app and appends it. The source list is the crypto category. If that
     * category has 0 or 1 entries, all apps are used instead. If it has 2 or 3 entries, all apps
     * replace it half the time. An empty result adds nothing and leaves lastIndex unchanged.
     */
    public static void addRotatingAd(LinkedList<AdHolder> ads) {

        List<PromoApp> data = AppConfig.getAppsByCategory("crypto");
        if(data.size() <= 1)
            data = AppConfig.getApps();
        else if(data.size() <= 3 && new Random().nextInt(2) == 0){
            data = AppConfig.getApps();
        }
        if(data.size() > 0) {
            int count = data.size();
            int index = random.nextInt(count);
            // avoid promoting this app itself or repeating the previous pick
            if (data.get(index).packageName.equalsIgnoreCase(App.getAppContext().getPackageName())) {
                if(index > 0)
                    --index;
                else
                    index = count - 1;
            }
            // This check uses the index as possibly moved above, and each check moves only one
            // step. With count 1, index 0 equal to lastIndex 0 becomes count - 1 = 0, so the same
            // app is picked again.
            if (index == lastIndex) {
                if(index > 0)
                    --index;
                else
                    index = count - 1;
            }
            lastIndex = index;
            ads.add(AdHolder.ofServerConfig(data.get(index)));
        }
    }

}
