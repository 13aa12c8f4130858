/*
 * VPN connection states as marker classes, where each concrete error subclasses the abstract
 * Error.
 */
package com.android.lib_vpn;

public abstract class VpnState {

    public static class Connected extends VpnState {
    }

    public static class Disconnected extends VpnState {
    }

    public static class Connecting extends VpnState {
    }

    public abstract static class Error extends VpnState {
    }
}
