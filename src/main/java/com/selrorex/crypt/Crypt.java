package com.selrorex.crypt;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes request parameters as URL-safe Base64 of their UTF-8 bytes.
 */
public class Crypt implements ICrypt {
    @Override
    public String encrypt(String value) {
        return Base64.encodeToString(value.getBytes(Charset.forName("UTF-8")),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
