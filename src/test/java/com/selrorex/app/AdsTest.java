package com.selrorex.app;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selrorex.model.ads.AdNetwork;
import com.selrorex.model.ads.AdProvider;
import com.selrorex.model.ads.IBannerAdView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends AppTest {
    private View banner() {
        ViewGroup content = (ViewGroup) view(R.id.banner_content);
        return content.getChildCount() > 0 ? content.getChildAt(0) : null;
    }

    @Test
    public void showsTheDisconnectBannerThenTheBannerByScreenHeight() throws Exception {
        start();
        assertEquals(AdSize.MEDIUM_RECTANGLE, ((AdView) banner()).getAdSize());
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

        json.getJSONObject("ads").getJSONObject("disconnect_banner").put("unit_id", "");
        load(json);
        assertNull(banner());
    }

    @Test
    public void showsTheInterstitialOnceOnConnect() throws Exception {
        start();
        connect();
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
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
        shadowOf(connectivity).setActiveNetworkInfo(null);
        final List<String> heard = new ArrayList<>();
        IBannerAdView banner = new AppAdsFactory(app).createBanner(new AdProvider(AdNetwork.Type.AD_MOB, "unit"));
        banner.setListener(new IBannerAdView.Listener() {
            @Override
            public void onLoaded(IBannerAdView view) {
                heard.add("loaded");
            }

            @Override
            public void onError(IBannerAdView view) {
                heard.add("error");
            }

            @Override
            public void onOpened(IBannerAdView view) {
            }

            @Override
            public void onClicked(IBannerAdView view) {
            }

            @Override
            public void onClosed(IBannerAdView view) {
            }
        });
        banner.load();
        idle();
        assertTrue(heard.isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("[loaded]", heard.toString());
    }
}
