/*
 * Starts share and browser activities from a context, and builds the what-is-my-ip link. NEW_TASK
 * is added to each started intent so a non-activity context, such as the application, can start
 * them.
 */
package com.selrorex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.lib_vpn.VpnState;
import com.selrorex.crypt.ICrypt;
import com.selrorex.model.application.ILocation;

public final class NavigationUtils {
    private NavigationUtils() {
    }

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openBrowser(Context context, String url) {
        // A null url opens nothing and throws nothing.
        if (url != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * The url with the encrypted address of the connected location as its data parameter.
     */
    public static String getWhatIsMyIpUrl(ICrypt crypt, String url, VpnState state, ILocation location) {
        if (url == null) {
            return null;
        }
        // An empty address is encrypted instead when the state isn't Connected or there is no
        // location.
        String address = state instanceof VpnState.Connected && location != null ? location.getAddress() : "";
        // appendQueryParameter URL-encodes the encrypted text and keeps any parameters the url
        // already has.
        return Uri.parse(url).buildUpon().appendQueryParameter("data", crypt.encrypt(address)).build().toString();
    }
}
