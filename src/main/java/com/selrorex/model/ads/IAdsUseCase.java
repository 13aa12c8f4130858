package com.selrorex.model.ads;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selrorex.model.user.UserType;

public interface IAdsUseCase {
    void setConfig(@NonNull UserType userType, @Nullable AdsConfig adsConfig);

    /**
     * The banner while connected, else the disconnect banner; null when there is none.
     */
    @Nullable
    IBannerAdView getBanner(boolean connected);

    void showInterstitial();

    void addListener(@NonNull Listener listener);

    void removeListener(@NonNull Listener listener);

    interface Listener {
        void onAdsChanged();
    }
}
