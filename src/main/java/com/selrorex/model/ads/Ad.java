/*
 * Namespace for the Ad.Type formats; the private constructor prevents instances.
 */
package com.selrorex.model.ads;

public final class Ad {
    public enum Type {
        BANNER, INTERSTITIAL
    }

    private Ad() {
    }
}
