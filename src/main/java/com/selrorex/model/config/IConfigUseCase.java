/*
 * Gives the current Config, non-null by contract, and loads one, handing it to a listener.
 */
package com.selrorex.model.config;

import android.support.annotation.NonNull;

public interface IConfigUseCase {
    @NonNull
    Config getConfig();

    void load(@NonNull Listener listener);

    interface Listener {
        void onConfigLoaded(@NonNull Config config);
    }
}
