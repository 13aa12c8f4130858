/*
 * Receives the VPN client state as one callback per state subtype, each given the typed, non-null
 * state object.
 */
package com.selrorex.view;

import android.support.annotation.NonNull;

import com.android.lib_vpn.VpnState;
import com.android.support.mvp.IView;

public interface IVpnStateView extends IView {
    void onVpnConnected(@NonNull VpnState.Connected data);

    void onVpnDisconnected(@NonNull VpnState.Disconnected data);

    void onVpnConnecting(@NonNull VpnState.Connecting data);

    void onVpnError(@NonNull VpnState.Error error);
}
