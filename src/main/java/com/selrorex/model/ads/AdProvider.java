package com.selrorex.model.ads;

/**
 * One ad placement: the network that serves it and its unit id there.
 */
public class AdProvider {
    private final AdNetwork.Type type;
    private final String unitId;

    public AdProvider(AdNetwork.Type type, String unitId) {
        this.type = type;
        this.unitId = unitId;
    }

    public AdNetwork.Type getType() {
        return type;
    }

    public String getUnitId() {
        return unitId;
    }
}
