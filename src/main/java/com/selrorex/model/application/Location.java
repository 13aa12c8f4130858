/*
 * Value class for a location, equal to another Location with the same code and address. Both must
 * be non-null, since equals and hashCode call them directly.
 */
package com.selrorex.model.application;

public class Location implements ILocation {
    private final String code;
    private final String address;

    public Location(String code, String address) {
        this.code = code;
        this.address = address;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Other ILocation types never equal a Location, even when their values match.
        if (!(o instanceof Location)) {
            return false;
        }
        Location location = (Location) o;
        return code.equals(location.code) && address.equals(location.address);
    }

    @Override
    public int hashCode() {
        return 31 * code.hashCode() + address.hashCode();
    }
}
