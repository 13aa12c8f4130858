/*
 * Transport protocols; getVpnClientPort receives one alongside a client type to choose a port.
 */
package com.android.lib_vpn;

public enum Protocol {
    UDP, TCP
}
