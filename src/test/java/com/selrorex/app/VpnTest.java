/*
 * Tests of the VPN connection. They drive MainActivity, then build VpnService from the last intent
 * the app started, or read the profile handed to the OpenVpn engine. assertConnected checks the
 * whole UI state in one call: toolbar colour, location button enabled only while disconnected,
 * toggle checked, and error hidden.
 */
package com.selrorex.app;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CompoundButton;

import com.android.lib_vpn.Protocol;
import com.selrorex.app.view.MainActivity;
import com.selrorex.service.VpnService;

import net.openvpn.OpenVpn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VpnTest extends AppTest {
    private void assertConnected(boolean connected) {
        int color = app.getResources().getColor(connected ? R.color.main_toolbar_on : R.color.main_toolbar_off);
        // This needs the header background to be a ColorDrawable; otherwise the cast fails.
        assertEquals(color, ((ColorDrawable) view(R.id.vpn_header).getBackground()).getColor());
        assertEquals(!connected, view(R.id.btn_location).isEnabled());
        assertEquals(connected, ((CompoundButton) view(R.id.btn_connect)).isChecked());
        assertEquals(View.GONE, view(R.id.tv_error).getVisibility());
    }

    @Test
    public void connectsToTheChosenLocationAndDisconnects() throws Exception {
        start();
        chooseLocation(1);
        assertEquals("United States", text(R.id.btn_location));
        click(R.id.btn_connect);
        assertConnected(true);
        // The service is built from the intent the connect click started; startCommand(0, 1)
        // passes flags 0 and start id 1.
        ServiceController<VpnService> service = Robolectric.buildService(VpnService.class, lastStartedService()).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(R.drawable.ic_stat_status_icon, notification.icon);
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        click(R.id.btn_connect);
        assertConnected(false);
        // withIntent swaps in the intent from the disconnect click, so the same service instance
        // handles it as start id 2.
        service.withIntent(lastStartedService()).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    @Test
    public void showsWhyItCannotConnect() throws Exception {
        start();
        // Connecting before any location is chosen shows the error and leaves the toggle off.
        click(R.id.btn_connect);
        assertEquals("Select a location first", text(R.id.tv_error));
        assertEquals(View.VISIBLE, view(R.id.tv_error).getVisibility());
        assertFalse(((CompoundButton) view(R.id.btn_connect)).isChecked());

        chooseLocation(1);
        // A null active network stands for a device with no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.btn_connect);
        assertEquals("No network connection", text(R.id.tv_error));
    }

    @Test
    public void handsTheEngineTheProfileWithTheChosenProtocol() throws Exception {
        start();
        // The \A delimiter reads the whole raw resource as one token; the expected profile is that
        // text plus one remote line.
        String free = new Scanner(app.getResources().openRawResource(R.raw.free), "UTF-8").useDelimiter("\\A").next();
        chooseLocation(1);
        click(R.id.btn_connect);
        // With the default settings the remote uses UDP on port 1195.
        assertEquals(free + "\nremote us1.vpn.example 1195 udp\n", OpenVpn.getStartedProfile());

        click(R.id.btn_connect);
        menu(R.id.menu_settings);
        // Item 1 of the settings list switches to TCP, whose remote line uses port 591.
        choose(1);
        click(R.id.btn_connect);
        assertEquals(free + "\nremote us1.vpn.example 591 tcp\n", OpenVpn.getStartedProfile());

        // Re-running onCreate and still reading TCP shows that the protocol choice outlasts a
        // fresh application start.
        app.onCreate();
        assertEquals(Protocol.TCP, app.getApplicationComponent().getSettingsUseCase().getSettings().getProtocol());
    }

    @Test
    public void putsTheChosenCvnAddressBeforeAllOthers() throws Exception {
        start();
        // Location 0 is the CVN entry: its remote comes first, followed by the remotes of the
        // other locations.
        chooseLocation(0);
        click(R.id.btn_connect);
        String profile = OpenVpn.getStartedProfile();
        assertTrue(profile.contains("\nremote cvn.de1.vpn.example 1195 udp\nremote "));
        assertTrue(profile.contains("\nremote us1.vpn.example 1195 udp"));
        assertTrue(profile.contains("\nremote gb1.vpn.example 1195 udp"));
        // Splitting on "\nremote " gives one more part than there are remote lines, hence the -1.
        // The 3 lines are the cvn, us1 and gb1 remotes.
        assertEquals(3, profile.split("\nremote ").length - 1);
    }
}
