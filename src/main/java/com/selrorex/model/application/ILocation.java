package com.selrorex.model.application;

import android.support.annotation.NonNull;

public interface ILocation {
    /**
     * ISO country code.
     */
    @NonNull
    String getCode();

    @NonNull
    String getAddress();
}
