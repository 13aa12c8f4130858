/*
 * getProducts asks the Play billing wrapper for SKUs and hands the caller Products in the same
 * order. subscribe starts a purchase. Only when the wrapper reports it as paid is the product id
 * passed to every listener added through addListener.
 */
package com.selrorex.model.billing;

import android.content.Context;

import com.android.vending.billing.PlayBilling;

import java.util.HashSet;
import java.util.Set;

/**
 * Subscriptions through Google Play billing; the device id goes with each purchase as its payload.
 */
public class BillingUseCase implements IBillingUseCase {
    private final PlayBilling playBilling;
    private final String deviceId;
    private final Set<Listener> listeners = new HashSet<>();

    public BillingUseCase(Context context, String deviceId) {
        this.playBilling = new PlayBilling(context);
        this.deviceId = deviceId;
    }

    @Override
    public void getProducts(String[] ids, final Callback callback) {
        playBilling.getSkus(ids, new PlayBilling.SkusListener() {
            @Override
            public void onSkus(PlayBilling.Sku[] skus) {
                // Stays null when the store returns no SKU array, and the callback then receives
                // null.
                Product[] products = null;
                if (skus != null) {
                    products = new Product[skus.length];
                    for (int i = 0; i < skus.length; i++) {
                        products[i] = new Product(skus[i].id, skus[i].priceMicros, skus[i].currencyCode);
                    }
                }
                callback.onProducts(products);
            }
        });
    }

    @Override
    public void subscribe(Product product) {
        // deviceId is passed as the second argument, the purchase payload; an unpaid result
        // notifies no one.
        playBilling.purchase(product.getId(), deviceId, new PlayBilling.PurchaseListener() {
            @Override
            public void onPurchase(String productId, boolean paid) {
                if (paid) {
                    // Iterates a copy, so listeners may register others while they are being
                    // notified.
                    for (Listener listener : listeners.toArray(new Listener[listeners.size()])) {
                        listener.onSubscribed(productId);
                    }
                }
            }
        });
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }
}
