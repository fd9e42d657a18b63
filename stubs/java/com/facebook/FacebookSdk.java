package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK entry point. Contacts no server.
 */
public class FacebookSdk {

    public static void setApplicationId(String id) {
    }

    public static void sdkInitialize(Context context) {
    }
}
