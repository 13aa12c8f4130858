/*
 * Holds the Firebase Analytics instance for a Context and turns its data collection on or off.
 */
package com.selrorex.app.model.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsUseCase {
    private final FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsUseCase(Context context) {
        // Fetched once at construction and reused by every setEnabled call.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void setEnabled(boolean enabled) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
    }
}
