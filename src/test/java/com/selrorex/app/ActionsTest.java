/*
 * Robolectric tests of the actions that open other apps: sharing, the IP-check page and the store
 * page. Each test starts the app, triggers a menu item or button, and checks the next started
 * activity's intent.
 */
package com.selrorex.app;

import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ActionsTest extends AppTest {
    /**
     * Store page for this package, without a referrer parameter.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=uk.unlimited.vpn_force";

    /**
     * Expected encrypted form of a value in these tests: URL-safe Base64 without padding, whose
     * characters pass through query encoding unchanged.
     */
    private static String encoded(String value) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Fails unless the next started activity is a VIEW intent, then returns it for further checks.
     */
    private Intent nextView() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    @Test
    public void sharesTheStoreLinkFromBothShareItems() throws Exception {
        start();
        // The host gives no device id, so the referrer is empty.
        assertNull(Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID));
        // Both menu items must give the same chooser, wrapping a SEND of the share text, a blank
        // line and the store url.
        for (int id : new int[]{R.id.menu_share, R.id.menu_share_2}) {
            menu(id);
            Intent chooser = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(app.getString(R.string.share_text) + "\n\n" + STORE_URL + "&referrer=",
                    send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void opensWhatIsMyIpWithTheConnectedAddress() throws Exception {
        start();
        click(R.id.btn_what_is_my_ip);
        // Before connecting, the expected link has an empty data parameter.
        assertEquals("http://ip.example/check?data=", nextView().getDataString());

        // After choosing location 1 and connecting, the menu item must carry that location's
        // encrypted address.
        chooseLocation(1);
        click(R.id.btn_connect);
        menu(R.id.menu_what_is_my_ip);
        assertEquals("http://ip.example/check?data=" + encoded("us1.vpn.example"), nextView().getDataString());
    }

    @Test
    public void opensTheStorePageToEncourageUs() throws Exception {
        start();
        menu(R.id.menu_encourage_us);
        assertEquals(STORE_URL, nextView().getDataString());
    }
}
