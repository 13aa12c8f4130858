/*
 * Stores the location list without notice. Each setLocation call, even with an unchanged value,
 * reports the new choice to every listener.
 */
package com.selrorex.model.application;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the server locations and the one the user chose.
 */
public class ApplicationUseCase implements IApplicationUseCase {
    private final Set<Listener> listeners = new HashSet<>();
    /**
     * Stored as passed, so later changes to the caller's array show through here.
     */
    private ILocation[] locations;
    private ILocation location;

    @Override
    public ILocation[] getLocations() {
        return locations;
    }

    @Override
    public void setLocations(ILocation[] locations) {
        this.locations = locations;
    }

    @Override
    public ILocation getLocation() {
        return location;
    }

    @Override
    public void setLocation(ILocation location) {
        this.location = location;
        // Copies the set first, so a listener can unregister itself inside onLocationChanged.
        for (Listener listener : listeners.toArray(new Listener[listeners.size()])) {
            listener.onLocationChanged(location);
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
