package com.facebook.ads;

import android.content.Context;

import stubs.AdStandIn;

/**
 * Stand-in for the Facebook Audience Network interstitial (see stubs.AdStandIn); shown once per load.
 */
public class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdStandIn.load(context, new AdStandIn.Callback() {
            @Override
            public void onLoaded() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded(InterstitialAd.this);
                }
            }

            @Override
            public void onNetworkError() {
                if (adListener != null) {
                    adListener.onError(InterstitialAd.this, AdError.NETWORK_ERROR);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * onInterstitialDismissed is never called in this stub, unlike the real SDK, which calls it
     * when the user closes the ad.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            AdStandIn.show(context);
            if (adListener != null) {
                adListener.onInterstitialDisplayed(this);
            }
        }
    }

    public void destroy() {
        loaded = false;
    }
}
