package com.selrorex.app;

import android.os.Build;
import android.support.annotation.NonNull;

import com.selrorex.model.client.RemoveTimerFlow;
import com.selrorex.model.client.TimerConfig;
import com.selrorex.model.config.Config;
import com.selrorex.model.config.FacebookConfig;
import com.selrorex.model.config.FirebaseConfig;
import com.selrorex.model.config.GoogleConfig;

import java.util.Locale;

public final class AppConfig extends Config {

    public static final String OS = "android" + Build.VERSION.RELEASE;
    public static final String DEVICE = Build.MODEL;
    /**
     * Locale.ENGLISH keeps the %d digits in ASCII form, whatever the device locale is.
     */
    public static final String VERSION = String.format(Locale.ENGLISH, "%s.%d", BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE);

    public static final String PORT_OPEN_VPN_TCP = "591";
    public static final String PORT_OPEN_VPN_UDP = "1195";

    public AppConfig(@NonNull RemoveTimerFlow timerFlow) {
        super();

        final String[] domains = new String[]{
                "http://config.example",
        };

        setDomains(domains);

        setUserServiceDomain("http://userservice.example");

        getTrackingConfig().setFirebaseConfig(new FirebaseConfig());
        getTrackingConfig().getFirebaseConfig().setEnabled(true);

        getTrackingConfig().setGoogleConfig(new GoogleConfig());
        getTrackingConfig().getGoogleConfig().setEnabled(true);
        getTrackingConfig().getGoogleConfig().setAnalyticsId("UA-XXXXXXXX-X");

        getTrackingConfig().setFacebookConfig(new FacebookConfig());
        getTrackingConfig().getFacebookConfig().setEnabled(false);
        getTrackingConfig().getFacebookConfig().setApplicationId(null);

        setTimerConfig(new TimerConfig(true, timerFlow));
    }
}
