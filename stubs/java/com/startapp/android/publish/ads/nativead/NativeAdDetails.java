package com.startapp.android.publish.ads.nativead;

import android.content.Context;

/**
 * Stand-in for one StartApp native ad. The stand-in never loads one, so this only holds the members
 * the ads list reads.
 */
public interface NativeAdDetails {

    String getTitle();

    String getDescription();

    String getImageUrl();

    void sendImpression(Context context);

    void sendClick(Context context);
}
