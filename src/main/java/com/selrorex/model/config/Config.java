/*
 * Mutable holder passed around by reference. ConfigUseCase reads its domains and fills the
 * remaining fields in place, so anyone holding the same instance sees the new values after a load.
 */
package com.selrorex.model.config;

import com.selrorex.model.ads.AdsConfig;
import com.selrorex.model.application.ILocation;
import com.selrorex.model.client.TimerConfig;

/**
 * Everything the app learns from the config server, seeded with the app's built-in values.
 */
public class Config {
    /**
     * ConfigUseCase.load walks these in order, so they must be set before loading.
     */
    private String[] domains;
    private String userServiceDomain;
    /**
     * Non-null at first, but a server response without a tracking object sets it to null.
     */
    private TrackingConfig trackingConfig = new TrackingConfig();
    private TimerConfig timerConfig;
    private String whatIsMyIpUrl;
    /**
     * Starts with both ids null and is replaced only when the server sends a billing object.
     */
    private BillingConfig billingConfig = new BillingConfig(null, null);
    /**
     * Null until loaded, and reset to null when the server response has no ads object.
     */
    private AdsConfig adsConfig;
    /**
     * Replaced only when the server response has a locations list; otherwise the previous value
     * stays.
     */
    private ILocation[] locations;

    public String[] getDomains() {
        return domains;
    }

    public void setDomains(String[] domains) {
        this.domains = domains;
    }

    public void setUserServiceDomain(String userServiceDomain) {
        this.userServiceDomain = userServiceDomain;
    }

    public TrackingConfig getTrackingConfig() {
        return trackingConfig;
    }

    public void setTrackingConfig(TrackingConfig trackingConfig) {
        this.trackingConfig = trackingConfig;
    }

    public TimerConfig getTimerConfig() {
        return timerConfig;
    }

    public void setTimerConfig(TimerConfig timerConfig) {
        this.timerConfig = timerConfig;
    }

    public String getWhatIsMyIpUrl() {
        return whatIsMyIpUrl;
    }

    public void setWhatIsMyIpUrl(String whatIsMyIpUrl) {
        this.whatIsMyIpUrl = whatIsMyIpUrl;
    }

    public BillingConfig getBillingConfig() {
        return billingConfig;
    }

    public void setBillingConfig(BillingConfig billingConfig) {
        this.billingConfig = billingConfig;
    }

    public AdsConfig getAdsConfig() {
        return adsConfig;
    }

    public void setAdsConfig(AdsConfig adsConfig) {
        this.adsConfig = adsConfig;
    }

    public ILocation[] getLocations() {
        return locations;
    }

    public void setLocations(ILocation[] locations) {
        this.locations = locations;
    }
}
