/*
 * Turns a non-null string into its non-null encoded form.
 */
package com.selrorex.crypt;

import android.support.annotation.NonNull;

public interface ICrypt {
    @NonNull
    String encrypt(@NonNull String value);
}
