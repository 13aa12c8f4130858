/*
 * A server location, given as a non-null code and address.
 */
package com.selrorex.model.application;

import android.support.annotation.NonNull;

public interface ILocation {
    @NonNull
    String getCode();

    @NonNull
    String getAddress();
}
