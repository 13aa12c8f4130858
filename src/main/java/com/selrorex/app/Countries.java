package com.selrorex.app;

import android.content.res.Resources;

import java.util.Locale;

public final class Countries {
    private Countries() {
    }

    /**
     * The country of an ISO code in the language of the resources, for example "Germany" for "DE".
     */
    public static String getName(Resources resources, String code) {
        return new Locale("", code).getDisplayCountry(resources.getConfiguration().locale);
    }
}
