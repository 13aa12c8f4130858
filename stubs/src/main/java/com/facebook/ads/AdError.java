package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's class (see stubs.AdStandIn).
 */
public class AdError {
    public static final AdError NETWORK_ERROR = new AdError(1000);

    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
