package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's class (see stubs.AdStandIn).
 */
public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
