/*
 * Identifies an ad network by its type; AdMobNetwork extends it with an app id.
 */
package com.selrorex.model.ads;

public class AdNetwork {
    public enum Type {
        AD_MOB, FACEBOOK
    }

    private final Type type;

    public AdNetwork(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
