/*
 * Gives access to the location list and the current location, both of which may be null. Listeners
 * hear only about changes to the current location.
 */
package com.selrorex.model.application;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface IApplicationUseCase {
    @Nullable
    ILocation[] getLocations();

    void setLocations(@Nullable ILocation[] locations);

    @Nullable
    ILocation getLocation();

    void setLocation(@Nullable ILocation location);

    void addListener(@NonNull Listener listener);

    void removeListener(@NonNull Listener listener);

    interface Listener {
        void onLocationChanged(@Nullable ILocation location);
    }
}
