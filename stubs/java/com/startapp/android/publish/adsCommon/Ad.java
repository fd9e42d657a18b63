package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for the StartApp ad base type.
 */
public abstract class Ad {
}
