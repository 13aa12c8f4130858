/*
 * Attaches views to receive VPN client states, and detaches them again.
 */
package com.selrorex.presenter;

import android.support.annotation.NonNull;

import com.selrorex.view.IVpnStateView;

public interface IVpnStatePresenter {
    void attachView(@NonNull IVpnStateView view);

    void detachView(@NonNull IVpnStateView view);
}
