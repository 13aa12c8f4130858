/*
 * connect checks the profile, the address list and the network, in that order, and publishes the
 * first failing check as an error state. If all checks pass, it appends the remote lines and
 * starts the engine, whose callback moves the state on. Every later state change goes through
 * setState, which stores it and then tells each listener.
 */
package com.selrorex.model.client;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.lib_vpn.Protocol;
import com.android.lib_vpn.VpnState;
import com.android.lib_vpn.error.EmptyAddressError;
import com.android.lib_vpn.error.NoConnectionError;
import com.android.lib_vpn.error.NoNetworkError;
import com.android.lib_vpn.error.NotInitializedError;
import com.selrorex.model.settings.ISettingsUseCase;

import net.openvpn.OpenVpn;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Locale;
import java.util.Scanner;
import java.util.Set;

/**
 * Runs the OpenVPN engine with the provider's profile and one remote line per address.
 */
public class VpnClientUseCase implements IVpnClientUseCase {
    private final Context context;
    private final ISettingsUseCase settingsUseCase;
    private final OpenVpn openVpn = new OpenVpn();
    private final Set<Listener> listeners = new HashSet<>();
    /**
     * Starts as Disconnected, so getState does not return null before the first connect.
     */
    private VpnState state = new VpnState.Disconnected();
    private String[] addresses;
    private ProfileProvider profileProvider;

    public VpnClientUseCase(Context context, ISettingsUseCase settingsUseCase) {
        this.context = context;
        this.settingsUseCase = settingsUseCase;
    }

    @Override
    public VpnState getState() {
        return state;
    }

    @Override
    public void setAddresses(String[] addresses) {
        this.addresses = addresses;
    }

    @Override
    public void setProfileProvider(ProfileProvider profileProvider) {
        this.profileProvider = profileProvider;
    }

    @Override
    public void connect() {
        // A running connection ignores a second connect.
        if (state instanceof VpnState.Connecting || state instanceof VpnState.Connected) {
            return;
        }
        // With no provider, or a null stream, the profile counts as missing.
        InputStream profile = profileProvider != null ? profileProvider.getProfile(VpnClientType.OPEN_VPN) : null;
        if (profile == null) {
            // An error state replaces the current state, so a later connect runs all checks again.
            setState(new NotInitializedError());
        } else if (addresses == null || addresses.length == 0) {
            setState(new EmptyAddressError());
        } else if (!isNetworkAvailable()) {
            setState(new NoNetworkError());
        } else {
            // Set before the engine starts, so a connect call made in the meantime returns early.
            setState(new VpnState.Connecting());
            Protocol protocol = settingsUseCase.getSettings().getProtocol();
            String port = profileProvider.getPort(VpnClientType.OPEN_VPN, protocol);
            // The \A delimiter makes the scanner return the whole stream as one token, the profile
            // text.
            StringBuilder text = new StringBuilder(new Scanner(profile, "UTF-8").useDelimiter("\\A").next());
            for (String address : addresses) {
                text.append("\nremote ").append(address).append(' ').append(port).append(' ')
                        .append(protocol.name().toLowerCase(Locale.ENGLISH));
            }
            openVpn.start(text.append('\n').toString(), new OpenVpn.Callback() {
                @Override
                public void onConnected(String remote) {
                    setState(new VpnState.Connected());
                }

                @Override
                public void onError(String message) {
                    // Any engine error becomes NoConnectionError; the message is not kept.
                    setState(new NoConnectionError());
                }
            });
        }
    }

    @Override
    public void disconnect() {
        // Only a connecting or connected client is stopped; when Disconnected or in an error state
        // this does nothing and reports nothing.
        if (state instanceof VpnState.Connecting || state instanceof VpnState.Connected) {
            openVpn.stop();
            setState(new VpnState.Disconnected());
        }
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private void setState(VpnState state) {
        this.state = state;
        for (Listener listener : listeners.toArray(new Listener[listeners.size()])) {
            listener.onStateChanged(state);
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        // True only when an active network exists and is connected; a missing ConnectivityManager
        // counts as no network.
        return networkInfo != null && networkInfo.isConnected();
    }
}
