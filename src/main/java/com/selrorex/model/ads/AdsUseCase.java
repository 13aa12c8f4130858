/*
 * setConfig replaces all ad views in one step and then notifies listeners. Listeners can then ask
 * getBanner for the view that matches the connection state. showInterstitial shows the
 * interstitial only once it has loaded.
 */
package com.selrorex.model.ads;

import com.selrorex.model.user.UserType;

import java.util.HashSet;
import java.util.Set;

/**
 * Creates and loads the ads of the current config, none for a premium user.
 */
public class AdsUseCase implements IAdsUseCase {
    private final AdsFactory adsFactory;
    /**
     * A set, so adding the same listener twice still yields one callback per change.
     */
    private final Set<Listener> listeners = new HashSet<>();
    private IBannerAdView banner;
    private IBannerAdView disconnectBanner;
    private IInterstitialAdView interstitial;

    public AdsUseCase(AdsFactory adsFactory) {
        this.adsFactory = adsFactory;
    }

    @Override
    public void setConfig(UserType userType, AdsConfig adsConfig) {
        // Old views are destroyed before the fields are replaced; any slot may be null from the
        // previous config.
        for (IAdView view : new IAdView[]{banner, disconnectBanner, interstitial}) {
            if (view != null) {
                view.destroy();
            }
        }
        banner = null;
        disconnectBanner = null;
        interstitial = null;
        // A null config or a premium user leaves all three slots empty, yet listeners are still
        // notified below.
        if (adsConfig != null && UserType.PREMIUM != userType) {
            if (adsConfig.getBanner() != null) {
                banner = load(adsFactory.createBanner(adsConfig.getBanner()));
            }
            if (adsConfig.getDisconnectBanner() != null) {
                disconnectBanner = load(adsFactory.createDisconnectBanner(adsConfig.getDisconnectBanner()));
            }
            if (adsConfig.getInterstitial() != null) {
                interstitial = load(adsFactory.createInterstitial(adsConfig.getInterstitial()));
            }
        }
        // Iterates a copy, so a listener may add or remove listeners during onAdsChanged.
        for (Listener listener : listeners.toArray(new Listener[listeners.size()])) {
            listener.onAdsChanged();
        }
    }

    /**
     * Starts loading at once and passes null through unchanged.
     */
    private static <T extends IAdView> T load(T view) {
        if (view != null) {
            view.load();
        }
        return view;
    }

    @Override
    public IBannerAdView getBanner(boolean connected) {
        return connected ? banner : disconnectBanner;
    }

    @Override
    public void showInterstitial() {
        // An interstitial that is still loading is skipped, not queued.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
