/*
 * Checks the app right after start with the standard served config, which has no tracking section.
 * It then reloads a config that does have one and checks that its tracking is applied. Every test
 * calls start() first, because the assertions read state that start sets.
 */
package com.selrorex.app;

import android.view.View;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrorex.app.view.MainTrialFragment;
import com.selrorex.model.ads.AdNetwork;
import com.selrorex.model.config.Config;
import com.selrorex.service.VpnService;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {
    @Test
    public void startsTheMainScreenAndLoadsTheConfig() throws Exception {
        start();
        // Fragment 0 is the main trial fragment, added during startup.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof MainTrialFragment);
        assertEquals("Select location", text(R.id.btn_location));
        assertEquals(View.GONE, view(R.id.layout_session_timer).getVisibility());
        // The app starts VpnService during startup; lastStartedService drains the queue, so this
        // check must run right after start.
        assertEquals(VpnService.class.getName(), lastStartedService().getComponent().getClassName());

        Config config = app.getConfigUseCase().getConfig();
        // The 3 locations and the billing ids below come from stubs/server/config.json.
        assertEquals(3, app.getApplicationUseCase().getLocations().length);
        assertEquals("premium_monthly", config.getBillingConfig().getActivePremiumId());
        assertEquals("premium_yearly_trial", config.getBillingConfig().getActivePremiumTrialId());
        assertEquals(AdNetwork.Type.FACEBOOK, config.getAdsConfig().getInterstitial().getType());
        assertEquals("http://ip.example/check", config.getWhatIsMyIpUrl());
        assertEquals("ca-app-pub-0000000000000000~0000000000", MobileAds.getAppId());

        // The served config has no tracking section: the built-in one stays applied.
        assertTrue(FirebaseAnalytics.getInstance(app).isAnalyticsCollectionEnabled());
        assertEquals("UA-XXXXXXXX-X", GoogleAnalytics.getInstance(app).getTrackers().get(0).getTrackingId());
        assertNull(FacebookSdk.getApplicationId());
    }

    @Test
    public void appliesTheTrackingOfALoadedConfig() throws Exception {
        start();
        JSONObject json = config();
        // Disabling firebase in the loaded copy shows that a loaded config's tracking section is
        // applied, unlike the one removed at start.
        json.getJSONObject("tracking").getJSONObject("firebase").put("enabled", false);
        load(json);
        assertFalse(FirebaseAnalytics.getInstance(app).isAnalyticsCollectionEnabled());
        // A size of 3 shows that the loaded config's two trackers are added after the built-in one
        // at index 0, not in its place.
        assertEquals(3, GoogleAnalytics.getInstance(app).getTrackers().size());
        assertEquals("UA-00000000-1", GoogleAnalytics.getInstance(app).getTrackers().get(1).getTrackingId());
        assertEquals("UA-00000000-2", GoogleAnalytics.getInstance(app).getTrackers().get(2).getTrackingId());
        assertEquals("000000000000000", FacebookSdk.getApplicationId());
    }
}
