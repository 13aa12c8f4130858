package com.selrorex.utils;

import android.content.Context;

import com.selrorex.crypt.ICrypt;

public final class ReferrerUtils {
    private ReferrerUtils() {
    }

    /**
     * The app's store page, with the encrypted device id as the install referrer; the platform has
     * no id to give on some devices and hosts.
     */
    public static String getGooglePlayAppUrl(Context context, ICrypt crypt, String deviceId) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName()
                + "&referrer=" + crypt.encrypt(deviceId != null ? deviceId : "");
    }
}
