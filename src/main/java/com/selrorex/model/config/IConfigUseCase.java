package com.selrorex.model.config;

import android.support.annotation.NonNull;

public interface IConfigUseCase {
    @NonNull
    Config getConfig();

    /**
     * Fetches the config from the server and fills {@link #getConfig()} with it.
     */
    void load(@NonNull Listener listener);

    interface Listener {
        void onConfigLoaded(@NonNull Config config);
    }
}
