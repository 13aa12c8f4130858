package com.android.vending.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Play billing: lists the products of catalogue.csv beside it (id, price in
 * micros, currency) and answers every purchase unpaid. Answers arrive on the main looper.
 */
public class PlayBilling {
    /**
     * Set by tests alone, to have purchases answer paid.
     */
    static boolean paid;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface SkusListener {
        void onSkus(Sku[] skus);
    }

    public interface PurchaseListener {
        void onPurchase(String productId, boolean paid);
    }

    public static final class Sku {
        public final String id;
        public final long priceMicros;
        public final String currencyCode;

        Sku(String id, long priceMicros, String currencyCode) {
            this.id = id;
            this.priceMicros = priceMicros;
            this.currencyCode = currencyCode;
        }
    }

    public PlayBilling(Context context) {
    }

    /**
     * The listed ones of the ids, in their order; null when the catalogue can't be read.
     */
    public void getSkus(final String[] ids, final SkusListener listener) {
        Sku[] skus = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PlayBilling.class.getResourceAsStream("catalogue.csv"), "UTF-8"))) {
            Map<String, Sku> catalogue = new HashMap<>();
            for (String line; (line = reader.readLine()) != null; ) {
                String[] fields = line.split(",");
                catalogue.put(fields[0], new Sku(fields[0], Long.parseLong(fields[1]), fields[2]));
            }
            List<Sku> listed = new ArrayList<>();
            for (String id : ids) {
                if (catalogue.containsKey(id)) {
                    listed.add(catalogue.get(id));
                }
            }
            skus = listed.toArray(new Sku[listed.size()]);
        } catch (IOException | RuntimeException e) {
            skus = null;
        }
        final Sku[] answer = skus;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkus(answer);
            }
        });
    }

    public void purchase(final String productId, String payload, final PurchaseListener listener) {
        final boolean answer = paid;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchase(productId, answer);
            }
        });
    }
}
