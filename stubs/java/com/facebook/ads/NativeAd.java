package com.facebook.ads;

import android.view.View;

/**
 * Stand-in for a Facebook Audience Network native ad. The stand-in never loads one, so this only
 * holds the members the list rows read.
 */
public interface NativeAd extends Ad {

    Image getAdIcon();

    String getAdTitle();

    String getAdBody();

    String getAdCallToAction();

    void registerViewForInteraction(View view);

    interface Image {
        String getUrl();
    }
}
