/*
 * Main trial screen view: timer visibility, the milliseconds left on each tick, and a banner or
 * none.
 */
package com.selrorex.view;

import android.support.annotation.Nullable;

import com.selrorex.model.ads.IBannerAdView;

public interface IMainTrialView extends IMainTypeView {
    void showTimer(boolean visible);

    void onTimerTick(long leftTimeMillis);

    void showBanner(@Nullable IBannerAdView banner);
}
