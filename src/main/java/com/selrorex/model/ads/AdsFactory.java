/*
 * Builds the ad view for each placement from its provider. A null result means no view, and
 * AdsUseCase then leaves that slot empty.
 */
package com.selrorex.model.ads;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface AdsFactory {
    @Nullable
    IBannerAdView createBanner(@NonNull AdProvider adProvider);

    @Nullable
    IBannerAdView createDisconnectBanner(@NonNull AdProvider adProvider);

    @Nullable
    IInterstitialAdView createInterstitial(@NonNull AdProvider adProvider);
}
