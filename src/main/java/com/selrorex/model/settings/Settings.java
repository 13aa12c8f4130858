/*
 * Holds the app version, fixed at construction, and the chosen VPN protocol. The protocol starts
 * as UDP, and the setter accepts any value.
 */
package com.selrorex.model.settings;

import com.android.lib_vpn.Protocol;

public class Settings {
    private final String version;
    private Protocol protocol = Protocol.UDP;

    public Settings(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }
}
