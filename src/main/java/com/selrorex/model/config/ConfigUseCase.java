/*
 * load starts a thread that tries each domain in order, and the first domain that returns a body
 * ends the loop. Parsing and the listener call are posted to the main thread, so fill writes
 * Config there. If no domain answers, the listener is never called. A JSON error in the middle of
 * fill keeps the fields set so far and skips the listener.
 */
package com.selrorex.model.config;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.selrorex.model.ads.AdMobNetwork;
import com.selrorex.model.ads.AdNetwork;
import com.selrorex.model.ads.AdProvider;
import com.selrorex.model.ads.AdsConfig;
import com.selrorex.model.application.ILocation;
import com.selrorex.model.application.Location;
import com.selrorex.utils.LoggerUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

/**
 * Loads the config from the first configured domain that answers, on a background thread, and
 * fills the same Config on the main thread.
 */
public class ConfigUseCase implements IConfigUseCase {
    /**
     * getConfig returns this same instance, which fill updates in place.
     */
    private final Config config;
    private final String appName;
    private final String deviceId;
    private final String os;
    private final String device;
    private final String version;
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ConfigUseCase(Config config, String appName, String deviceId, String os, String device, String version) {
        this.config = config;
        this.appName = appName;
        this.deviceId = deviceId;
        this.os = os;
        this.device = device;
        this.version = version;
    }

    @Override
    public Config getConfig() {
        return config;
    }

    @Override
    public void load(final Listener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Tried one after another on this thread; a domain that fails or answers with an
                // empty body just moves on to the next.
                for (String domain : config.getDomains()) {
                    final String json = fetch(domain);
                    if (json != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    fill(new JSONObject(json));
                                    listener.onConfigLoaded(config);
                                } catch (JSONException e) {
                                    LoggerUtils.debug("ConfigUseCase<load>: " + e);
                                }
                            }
                        });
                        // Stops after the first body, even if that body later fails to parse; the
                        // remaining domains are not tried.
                        return;
                    }
                }
            }
        }).start();
    }

    private String fetch(String domain) {
        // Appends /config to the domain as given, with five query parameters. A domain without a
        // scheme fails in new URL and is treated like an unreachable one.
        String url = Uri.parse(domain + "/config").buildUpon()
                .appendQueryParameter("app", appName)
                .appendQueryParameter("device", deviceId)
                .appendQueryParameter("os", os)
                .appendQueryParameter("model", device)
                .appendQueryParameter("version", version)
                .build().toString();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Any status other than 200 counts as a failure for this domain.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                // An empty body makes next throw NoSuchElementException, which is caught below as
                // a RuntimeException, so that case also returns null.
                return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            } finally {
                // Runs on every path out of the try, including the early null return.
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            LoggerUtils.debug("ConfigUseCase<fetch>: " + domain + ": " + e);
            return null;
        }
    }

    private void fill(JSONObject json) throws JSONException {
        // A missing key gives null, which clears any earlier URL.
        config.setWhatIsMyIpUrl(json.optString("what_is_my_ip_url", null));

        JSONArray locations = json.optJSONArray("locations");
        // Without a locations array the previous list is kept. An entry missing code or address
        // throws JSONException and aborts the rest of fill.
        if (locations != null) {
            ILocation[] list = new ILocation[locations.length()];
            for (int i = 0; i < list.length; i++) {
                JSONObject location = locations.getJSONObject(i);
                list[i] = new Location(location.getString("code"), location.getString("address"));
            }
            config.setLocations(list);
        }

        JSONObject billing = json.optJSONObject("billing");
        if (billing != null) {
            config.setBillingConfig(new BillingConfig(billing.optString("active_premium_id", null),
                    billing.optString("active_premium_trial_id", null)));
        }

        JSONObject ads = json.optJSONObject("ads");
        // Unlike locations and billing, a missing ads or tracking object resets the field to null.
        config.setAdsConfig(ads != null ? getAdsConfig(ads) : null);

        JSONObject tracking = json.optJSONObject("tracking");
        config.setTrackingConfig(tracking != null ? getTrackingConfig(tracking) : null);
    }

    private static AdsConfig getAdsConfig(JSONObject ads) {
        Map<AdNetwork.Type, AdNetwork> networks = new EnumMap<>(AdNetwork.Type.class);
        JSONObject list = ads.optJSONObject("networks");
        if (list != null) {
            Iterator<String> keys = list.keys();
            while (keys.hasNext()) {
                // Each key must match an AdNetwork.Type constant name exactly, as valueOf
                // requires.
                AdNetwork.Type type = AdNetwork.Type.valueOf(keys.next());
                // Only AD_MOB gets a subclass carrying its app_id; other types keep just their
                // type.
                networks.put(type, AdNetwork.Type.AD_MOB == type
                        ? new AdMobNetwork(list.optJSONObject(type.name()).optString("app_id", null))
                        : new AdNetwork(type));
            }
        }
        return new AdsConfig(networks,
                getAdProvider(ads.optJSONObject("banner")),
                getAdProvider(ads.optJSONObject("disconnect_banner")),
                getAdProvider(ads.optJSONObject("interstitial")));
    }

    private static AdProvider getAdProvider(JSONObject provider) {
        // A missing placement object yields null, which AdsUseCase reads as "no view for this
        // slot".
        return provider != null
                ? new AdProvider(AdNetwork.Type.valueOf(provider.optString("type")), provider.optString("unit_id"))
                : null;
    }

    private static TrackingConfig getTrackingConfig(JSONObject tracking) {
        // Starts empty; each of firebase, google and facebook is set only when its object is
        // present.
        TrackingConfig trackingConfig = new TrackingConfig();
        JSONObject json = tracking.optJSONObject("firebase");
        if (json != null) {
            FirebaseConfig firebaseConfig = new FirebaseConfig();
            // When enabled is missing, the network counts as disabled.
            firebaseConfig.setEnabled(json.optBoolean("enabled"));
            trackingConfig.setFirebaseConfig(firebaseConfig);
        }
        json = tracking.optJSONObject("google");
        if (json != null) {
            GoogleConfig googleConfig = new GoogleConfig();
            googleConfig.setEnabled(json.optBoolean("enabled"));
            googleConfig.setAnalyticsId(json.optString("analytics_id", null));
            googleConfig.setReferrerAnalyticsId(json.optString("referrer_analytics_id", null));
            trackingConfig.setGoogleConfig(googleConfig);
        }
        json = tracking.optJSONObject("facebook");
        if (json != null) {
            FacebookConfig facebookConfig = new FacebookConfig();
            facebookConfig.setEnabled(json.optBoolean("enabled"));
            facebookConfig.setApplicationId(json.optString("application_id", null));
            trackingConfig.setFacebookConfig(facebookConfig);
        }
        return trackingConfig;
    }
}
