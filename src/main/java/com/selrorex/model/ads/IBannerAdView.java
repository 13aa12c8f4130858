/*
 * A loadable ad that supplies an Android View for placement in a layout. It reports its lifecycle
 * to a single listener, which setListener(null) removes.
 */
package com.selrorex.model.ads;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public interface IBannerAdView extends IAdView {
    void setListener(@Nullable Listener listener);

    @NonNull
    View banner();

    interface Listener {
        void onLoaded(@NonNull IBannerAdView view);

        void onError(@NonNull IBannerAdView view);

        void onOpened(@NonNull IBannerAdView view);

        void onClicked(@NonNull IBannerAdView view);

        void onClosed(@NonNull IBannerAdView view);
    }
}
