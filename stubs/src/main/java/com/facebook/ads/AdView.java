package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import stubs.AdStandIn;

/**
 * Stand-in for the Facebook Audience Network banner view (see stubs.AdStandIn).
 */
public class AdView extends FrameLayout implements Ad {
    private final AdSize adSize;
    private AdListener adListener;

    /**
     * placementId is never stored or used here, whereas the real Audience Network AdView loads ads
     * for that placement.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdStandIn.load(getContext(), new AdStandIn.Callback() {
            @Override
            public void onLoaded() {
                AdStandIn.showBox(AdView.this, adSize.getHeight());
                if (adListener != null) {
                    adListener.onAdLoaded(AdView.this);
                }
            }

            @Override
            public void onNetworkError() {
                if (adListener != null) {
                    adListener.onError(AdView.this, AdError.NETWORK_ERROR);
                }
            }
        });
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
