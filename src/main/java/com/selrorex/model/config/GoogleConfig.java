/*
 * Plain mutable bean with an enabled flag and two id strings, one of them for the referrer. All
 * three start as false or null, and the setters store any value without checks.
 */
package com.selrorex.model.config;

public class GoogleConfig {
    private boolean enabled;
    private String analyticsId;
    private String referrerAnalyticsId;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getAnalyticsId() {
        return analyticsId;
    }

    public void setAnalyticsId(String analyticsId) {
        this.analyticsId = analyticsId;
    }

    public String getReferrerAnalyticsId() {
        return referrerAnalyticsId;
    }

    public void setReferrerAnalyticsId(String referrerAnalyticsId) {
        this.referrerAnalyticsId = referrerAnalyticsId;
    }
}
