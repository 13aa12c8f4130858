/*
 * Holds two product ids, for the active premium offer and the premium trial offer. Config starts
 * with both null until the server sends a billing object.
 */
package com.selrorex.model.config;

public class BillingConfig {
    private final String activePremiumId;
    private final String activePremiumTrialId;

    public BillingConfig(String activePremiumId, String activePremiumTrialId) {
        this.activePremiumId = activePremiumId;
        this.activePremiumTrialId = activePremiumTrialId;
    }

    public String getActivePremiumId() {
        return activePremiumId;
    }

    public String getActivePremiumTrialId() {
        return activePremiumTrialId;
    }
}
