package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Facebook AdChoices icon view: an empty view.
 */
public class AdChoicesView extends FrameLayout {

    /**
     * nativeAd and expandable are ignored; Facebook's view shows that ad's AdChoices icon.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
