/*
 * Holds the ad setup read from the server: the known networks keyed by type, and the three
 * placements that AdsUseCase builds views for.
 */
package com.selrorex.model.ads;

import java.util.Map;

public class AdsConfig {
    private final Map<AdNetwork.Type, AdNetwork> networks;
    /**
     * Any placement may be null; AdsUseCase then creates no view for it.
     */
    private final AdProvider banner;
    /**
     * Returned through AdsUseCase.getBanner(false), that is, while not connected.
     */
    private final AdProvider disconnectBanner;
    private final AdProvider interstitial;

    public AdsConfig(Map<AdNetwork.Type, AdNetwork> networks, AdProvider banner,
                     AdProvider disconnectBanner, AdProvider interstitial) {
        this.networks = networks;
        this.banner = banner;
        this.disconnectBanner = disconnectBanner;
        this.interstitial = interstitial;
    }

    public Map<AdNetwork.Type, AdNetwork> getNetworks() {
        return networks;
    }

    public AdProvider getBanner() {
        return banner;
    }

    public AdProvider getDisconnectBanner() {
        return disconnectBanner;
    }

    public AdProvider getInterstitial() {
        return interstitial;
    }
}
