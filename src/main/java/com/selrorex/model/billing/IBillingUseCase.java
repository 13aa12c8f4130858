package com.selrorex.model.billing;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface IBillingUseCase {
    void getProducts(@NonNull String[] ids, @NonNull Callback callback);

    void subscribe(@NonNull Product product);

    void addListener(@NonNull Listener listener);

    interface Callback {
        /**
         * The listed products in the order asked for, or null when the store fails.
         */
        void onProducts(@Nullable Product[] products);
    }

    interface Listener {
        void onSubscribed(@NonNull String productId);
    }
}
