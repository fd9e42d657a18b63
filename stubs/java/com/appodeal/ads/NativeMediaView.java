package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Appodeal native media (video) view: an empty view.
 */
public class NativeMediaView extends FrameLayout {

    public NativeMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
