/*
 * Kinds of VPN client a profile provider can serve; OpenVPN is the only one.
 */
package com.selrorex.model.client;

public enum VpnClientType {
    OPEN_VPN
}
