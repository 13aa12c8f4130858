/*
 * Plain mutable bean holding an enabled flag, false until set, and an application id string, null
 * until set; TrackingConfig holds one.
 */
package com.selrorex.model.config;

public class FacebookConfig {
    private boolean enabled;
    private String applicationId;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }
}
