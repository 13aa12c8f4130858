package com.selrorex.utils;

import android.util.Log;

/**
 * Debug log under the app's tag; silent until a tag is set.
 */
public final class LoggerUtils {
    private static String tag;

    private LoggerUtils() {
    }

    public static void setTag(String tag) {
        LoggerUtils.tag = tag;
    }

    public static void debug(String message) {
        if (tag != null) {
            Log.d(tag, message);
        }
    }
}
