/*
 * Common lifecycle of an ad view: load it, report its loading and loaded state, and destroy it.
 */
package com.selrorex.model.ads;

import android.support.annotation.NonNull;

public interface IAdView {
    @NonNull
    AdNetwork.Type getNetworkType();

    @NonNull
    Ad.Type getType();

    void load();

    boolean isLoading();

    boolean isLoaded();

    void destroy();
}
