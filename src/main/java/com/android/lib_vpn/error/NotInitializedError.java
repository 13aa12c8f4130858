/*
 * Error state with no fields, told apart from the others by its class alone.
 */
package com.android.lib_vpn.error;

import com.android.lib_vpn.VpnState;

public class NotInitializedError extends VpnState.Error {
}
