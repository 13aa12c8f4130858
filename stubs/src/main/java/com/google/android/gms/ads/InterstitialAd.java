package com.google.android.gms.ads;

import android.content.Context;

import stubs.AdStandIn;

/**
 * Stand-in for the AdMob interstitial (see stubs.AdStandIn); shown once per load.
 */
public class InterstitialAd {
    private final Context context;
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        AdStandIn.load(context, new AdStandIn.Callback() {
            @Override
            public void onLoaded() {
                loading = false;
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNetworkError() {
                loading = false;
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * onAdClosed is never called after show here, unlike the real AdMob interstitial, which calls
     * it when the user dismisses the ad.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            AdStandIn.show(context);
            if (adListener != null) {
                adListener.onAdOpened();
            }
        }
    }
}
