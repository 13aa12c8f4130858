/*
 * Stores the Facebook SDK application id and initializes the SDK only when an id is given.
 */
package com.selrorex.app.model.analytics;

import android.content.Context;

import com.facebook.FacebookSdk;

public class FacebookAnalyticsUseCase {
    public void setApplicationId(Context context, String applicationId) {
        FacebookSdk.setApplicationId(applicationId);
        // A null id is still stored, but the SDK is then not initialized.
        if (applicationId != null) {
            FacebookSdk.sdkInitialize(context);
        }
    }
}
