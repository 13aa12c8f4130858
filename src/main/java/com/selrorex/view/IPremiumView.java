/*
 * Premium screen view: a loading state, then the product list, which may be null.
 */
package com.selrorex.view;

import android.support.annotation.Nullable;

import com.android.support.mvp.IView;
import com.selrorex.model.billing.Product;

public interface IPremiumView extends IView {
    void onShowLoading();

    void onShowProducts(@Nullable Product[] products);
}
