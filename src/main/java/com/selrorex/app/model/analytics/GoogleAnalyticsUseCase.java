package com.selrorex.app.model.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Keeps one Google Analytics tracker for the app and one for install referrers, none for a null id.
 */
public class GoogleAnalyticsUseCase {
    private final GoogleAnalytics googleAnalytics;
    private Tracker tracker;
    private Tracker referrerTracker;

    public GoogleAnalyticsUseCase(Context context) {
        this.googleAnalytics = GoogleAnalytics.getInstance(context);
    }

    public void setAnalyticsId(Context context, String analyticsId) {
        tracker = analyticsId != null ? googleAnalytics.newTracker(analyticsId) : null;
    }

    public void setReferrerAnalyticsId(Context context, String referrerAnalyticsId) {
        referrerTracker = referrerAnalyticsId != null ? googleAnalytics.newTracker(referrerAnalyticsId) : null;
    }
}
