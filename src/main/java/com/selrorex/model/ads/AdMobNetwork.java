/*
 * An AdNetwork fixed to type AD_MOB that also carries its app id.
 */
package com.selrorex.model.ads;

public class AdMobNetwork extends AdNetwork {
    private final String appId;

    public AdMobNetwork(String appId) {
        super(Type.AD_MOB);
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
