package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network type of this name (see stubs.AdStandIn).
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
