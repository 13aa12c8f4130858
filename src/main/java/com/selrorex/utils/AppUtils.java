/*
 * Builds one app-info line by joining os, device, app name, version and device id with single
 * spaces.
 */
package com.selrorex.utils;

import android.text.TextUtils;

public final class AppUtils {
    private AppUtils() {
    }

    public static String getAppInfo(String os, String device, String appName, String version, String deviceId) {
        return TextUtils.join(" ", new String[]{os, device, appName, version, deviceId});
    }
}
