package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import stubs.AdStandIn;

/**
 * Stand-in for the AdMob banner view (see stubs.AdStandIn).
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private AdListener adListener;
    private boolean loading;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The id is dropped, and loadAd checks neither it nor the size, whereas the real AdView throws
     * IllegalStateException if either is unset before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        AdStandIn.load(getContext(), new AdStandIn.Callback() {
            @Override
            public void onLoaded() {
                loading = false;
                AdStandIn.showBox(AdView.this, adSize.getHeight());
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

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
