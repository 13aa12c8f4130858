/*
 * Drives one VPN client. Callers set the addresses and a profile provider before connect, and
 * follow the state through listeners. The provider supplies the profile stream and the port for
 * each client type and protocol.
 */
package com.selrorex.model.client;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.lib_vpn.Protocol;
import com.android.lib_vpn.VpnState;

import java.io.InputStream;

public interface IVpnClientUseCase {
    @NonNull
    VpnState getState();

    void setAddresses(@Nullable String[] addresses);

    void setProfileProvider(@Nullable ProfileProvider profileProvider);

    void connect();

    void disconnect();

    void addListener(@NonNull Listener listener);

    void removeListener(@NonNull Listener listener);

    interface Listener {
        void onStateChanged(@NonNull VpnState state);
    }

    interface ProfileProvider {
        @Nullable
        InputStream getProfile(@NonNull VpnClientType type);

        @Nullable
        String getPort(@NonNull VpnClientType type, @NonNull Protocol protocol);
    }
}
