/*
 * Gives the current User and notifies registered listeners when it changes.
 */
package com.selrorex.model.user;

import android.support.annotation.NonNull;

public interface IUserBillingUseCase {
    @NonNull
    User getUser();

    void addListener(@NonNull Listener listener);

    interface Listener {
        void onUserChanged(@NonNull User user);
    }
}
