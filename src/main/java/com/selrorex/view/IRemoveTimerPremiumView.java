/*
 * Router is a static helper that opens this view through an IViewRouter, with the product id in a
 * Bundle under EXTRA_PRODUCT_ID. A null id is stored as is.
 */
package com.selrorex.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.support.mvp.IView;
import com.android.support.mvp.IViewRouter;

/**
 * The offer to remove the session timer by buying premium.
 */
public interface IRemoveTimerPremiumView extends IView {
    final class Router {
        public static final String EXTRA_PRODUCT_ID = "product_id";

        private Router() {
        }

        public static void open(@NonNull IViewRouter router, @Nullable String productId) {
            Bundle data = new Bundle();
            data.putString(EXTRA_PRODUCT_ID, productId);
            router.openView(IRemoveTimerPremiumView.class, data);
        }
    }
}
