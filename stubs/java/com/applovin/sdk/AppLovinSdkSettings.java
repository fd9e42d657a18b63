package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK settings (the stand-in plays nothing, so they are not kept).
 */
public class AppLovinSdkSettings {

    public void setMuted(boolean muted) {
    }
}
