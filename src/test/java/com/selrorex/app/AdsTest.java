/*
 * Robolectric tests of banner and interstitial ads on the main screen. They switch the ads config
 * through load and read the banner as the first child of the banner container.
 */
package com.selrorex.app;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends AppTest {
    /**
     * The first child of the container, or null when no banner is shown.
     */
    private View banner() {
        ViewGroup content = (ViewGroup) view(R.id.banner_content);
        return content.getChildCount() > 0 ? content.getChildAt(0) : null;
    }

    @Test
    public void showsTheDisconnectBannerThenTheBannerByScreenHeight() throws Exception {
        start();
        assertEquals(AdSize.MEDIUM_RECTANGLE, ((AdView) banner()).getAdSize());
        // One child inside the ad view, as after a successful load; the offline test below expects
        // zero before the network returns.
        assertEquals(1, ((ViewGroup) banner()).getChildCount());
        connect();
        // 250 dp would take more than 40% of the default 470 dp screen.
        assertEquals(AdSize.SMART_BANNER, ((AdView) banner()).getAdSize());
    }

    @Test
    public void showsFacebookBannersAndNoneForAnEmptyUnitId() throws Exception {
        start();
        JSONObject json = config();
        json.getJSONObject("ads").getJSONObject("disconnect_banner").put("type", "FACEBOOK");
        load(json);
        assertEquals(com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250, ((com.facebook.ads.AdView) banner()).getAdSize());

        // An empty unit id must leave the container with no banner at all.
        json.getJSONObject("ads").getJSONObject("disconnect_banner").put("unit_id", "");
        load(json);
        assertNull(banner());
    }

    @Test
    public void showsTheInterstitialOnceOnConnect() throws Exception {
        start();
        connect();
        // In this setup the interstitial shows as a toast with the text "Ad".
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
        // Pausing, resuming and two more connect-button clicks must leave the toast count at one.
        controller.pause().resume();
        click(R.id.btn_connect);
        click(R.id.btn_connect);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void loadsABannerQueuedOfflineWhenTheNetworkReturns() throws Exception {
        start();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network while the config loads, the ad view stays without content.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        load(config());
        assertEquals(0, ((ViewGroup) banner()).getChildCount());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The connectivity broadcast, followed by idle, lets the queued banner load.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(1, ((ViewGroup) banner()).getChildCount());
    }
}
