/*
 * Plain mutable bean with one enabled flag, which stays false until set.
 */
package com.selrorex.model.config;

public class FirebaseConfig {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
