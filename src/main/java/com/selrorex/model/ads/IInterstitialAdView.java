/*
 * A loadable full-screen ad that is shown on demand with show. It reports its lifecycle to a
 * single listener, which callers can read back with getListener before replacing it.
 */
package com.selrorex.model.ads;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface IInterstitialAdView extends IAdView {
    @Nullable
    Listener getListener();

    void setListener(@Nullable Listener listener);

    void show();

    interface Listener {
        void onLoaded(@NonNull IInterstitialAdView view);

        void onError(@NonNull IInterstitialAdView view);

        void onOpened(@NonNull IInterstitialAdView view);

        void onClicked(@NonNull IInterstitialAdView view);

        void onClosed(@NonNull IInterstitialAdView view);
    }
}
