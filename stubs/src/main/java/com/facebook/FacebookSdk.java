package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK: sends nothing, only keeps the application id.
 */
public final class FacebookSdk {
    private static String applicationId;

    private FacebookSdk() {
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static void sdkInitialize(Context context) {
    }

    public static String getApplicationId() {
        return applicationId;
    }
}
