package com.appodeal.ads;

import android.view.View;

/**
 * Stand-in for an Appodeal native ad. The stand-in never loads one, so this only holds the members
 * the ad screens read.
 */
public interface NativeAd {

    String getTitle();

    String getDescription();

    String getCallToAction();

    String getIconUrl();

    String getMainImageUrl();

    boolean containsVideo();

    void setNativeMediaView(NativeMediaView nativeMediaView);

    void registerViewForInteraction(View view);
}
