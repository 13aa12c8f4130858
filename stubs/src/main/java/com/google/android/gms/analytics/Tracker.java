package com.google.android.gms.analytics;

/**
 * Stand-in for a Google Analytics tracker: keeps its tracking id.
 */
public final class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getTrackingId() {
        return trackingId;
    }
}
