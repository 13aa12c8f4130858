package com.android.vending.billing;

/**
 * Lets a test have the billing stand-in answer purchases paid.
 */
public final class Store {
    private Store() {
    }

    public static void setPaid(boolean paid) {
        PlayBilling.paid = paid;
    }
}
