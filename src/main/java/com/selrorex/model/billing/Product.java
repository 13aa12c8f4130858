/*
 * A store product: its id, priceMicros and currency code, copied unchanged from the billing SKU
 * and passed back to subscribe.
 */
package com.selrorex.model.billing;

public class Product {
    private final String id;
    private final long priceMicros;
    private final String currencyCode;

    public Product(String id, long priceMicros, String currencyCode) {
        this.id = id;
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
    }

    public String getId() {
        return id;
    }

    public long getPriceMicros() {
        return priceMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
