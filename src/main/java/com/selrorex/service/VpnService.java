package com.selrorex.service;

import android.app.Notification;
import android.content.Intent;

/**
 * Keeps the app in the foreground with the status notification while the VPN is connected.
 */
public class VpnService extends android.net.VpnService {
    public static final String EXTRA_NOTIFICATION = "notification";

    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = intent != null ? (Notification) intent.getParcelableExtra(EXTRA_NOTIFICATION) : null;
        if (notification != null) {
            startForeground(NOTIFICATION_ID, notification);
        } else {
            stopForeground(true);
        }
        return START_STICKY;
    }
}
