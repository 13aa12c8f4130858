/*
 * Groups the three per-service tracking configs into one object. Each getter returns null until
 * its setter is called, so callers must check before reading a flag. The setters store the
 * reference they are given.
 */
package com.selrorex.model.config;

public class TrackingConfig {
    private FirebaseConfig firebaseConfig;
    private GoogleConfig googleConfig;
    private FacebookConfig facebookConfig;

    public FirebaseConfig getFirebaseConfig() {
        return firebaseConfig;
    }

    public void setFirebaseConfig(FirebaseConfig firebaseConfig) {
        this.firebaseConfig = firebaseConfig;
    }

    public GoogleConfig getGoogleConfig() {
        return googleConfig;
    }

    public void setGoogleConfig(GoogleConfig googleConfig) {
        this.googleConfig = googleConfig;
    }

    public FacebookConfig getFacebookConfig() {
        return facebookConfig;
    }

    public void setFacebookConfig(FacebookConfig facebookConfig) {
        this.facebookConfig = facebookConfig;
    }
}
