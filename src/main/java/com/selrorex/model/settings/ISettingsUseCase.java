/*
 * Exposes the shared Settings object and changes its VPN protocol.
 */
package com.selrorex.model.settings;

import android.support.annotation.NonNull;

import com.android.lib_vpn.Protocol;

public interface ISettingsUseCase {
    @NonNull
    Settings getSettings();

    void setProtocol(@NonNull Protocol protocol);
}
