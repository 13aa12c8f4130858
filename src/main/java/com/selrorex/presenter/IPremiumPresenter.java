/*
 * Presenter for the premium screen; subscription starts buying the chosen product.
 */
package com.selrorex.presenter;

import android.support.annotation.NonNull;

import com.android.support.mvp.IPresenter;
import com.selrorex.model.billing.Product;

public interface IPremiumPresenter extends IPresenter {
    void subscription(@NonNull Product product);
}
