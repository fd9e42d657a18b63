package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob ad request. Nothing is requested from any server.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
