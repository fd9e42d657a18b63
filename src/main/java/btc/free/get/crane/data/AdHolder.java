package btc.free.get.crane.data;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.facebook.ads.NativeAd;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import serverconfig.great.app.serverconfig.model.ServerAd;

public class AdHolder {

	public transient NativeAd facebookAd = null;
	public transient com.appodeal.ads.NativeAd appodealAd = null;
	public transient ServerAd serverConfigAd = null;
	public transient AppLovinNativeAd appLovinAd = null;
	public transient NativeAdDetails startAppAd = null;

	public transient boolean placeholder = false;

	private AdHolder() {}

	public static AdHolder empty() {
		AdHolder adHolder = new AdHolder();
		adHolder.placeholder = true;
		return adHolder;
	}

	public static AdHolder ofAppodeal(com.appodeal.ads.NativeAd appodealAd) {
		AdHolder adHolder = new AdHolder();
		adHolder.appodealAd = appodealAd;
		return adHolder;
	}

	public static AdHolder ofServerConfig(ServerAd serverConfigAd) {
		AdHolder adHolder = new AdHolder();
		adHolder.serverConfigAd = serverConfigAd;
		return adHolder;
	}

	public static AdHolder ofStartApp(NativeAdDetails startAppAd) {
		AdHolder adHolder = new AdHolder();
		adHolder.startAppAd = startAppAd;
		return adHolder;
	}

	public static AdHolder ofAppLovin(AppLovinNativeAd appLovinAd) {
		AdHolder adHolder = new AdHolder();
		adHolder.appLovinAd = appLovinAd;
		return adHolder;
	}
}
