/*
 * Central wiring of the VPN app: onBillingCreate stores the use cases, points the VPN client's
 * profile and port lookups at the current user's type, registers itself as listener on client,
 * application and user, then starts the config load. A loaded config feeds the location list and
 * the ads setup, and a user change reapplies the ads config for the new user type. A chosen
 * location becomes the client's address list. Each VPN state change is forwarded to VpnService,
 * with a notification attached while connected. Subclasses supply the main activity, logger tag,
 * ports and status icon, and optionally a profile.
 */
package com.selrorex;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.android.lib_vpn.Protocol;
import com.android.lib_vpn.VpnState;
import com.selrorex.crypt.ICrypt;
import com.selrorex.model.ads.AdsConfig;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.analytics.IAnalyticsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.application.ILocation;
import com.selrorex.model.billing.IBillingUseCase;
import com.selrorex.model.browser_popup.IBrowserPopupUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.client.VpnClientType;
import com.selrorex.model.config.Config;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.events.IEventsUseCase;
import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.model.user.IUserBillingUseCase;
import com.selrorex.model.user.User;
import com.selrorex.model.user.UserType;
import com.selrorex.presenter.IUserTypePresenter;
import com.selrorex.presenter.IVpnStatePresenter;
import com.selrorex.service.VpnService;
import com.selrorex.utils.LoggerUtils;

import java.io.InputStream;

/**
 * Base application of the VPN apps: joins config, locations, client, ads and user once the
 * subclass hands them over in onBillingCreate.
 */
public abstract class BillingVpnApplication extends Application implements IConfigUseCase.Listener,
        IVpnClientUseCase.Listener, IApplicationUseCase.Listener, IUserBillingUseCase.Listener {
    /**
     * These fields are assigned only in onBillingCreate, so until it runs the getters return null
     * and the listener callbacks have nothing to work with.
     */
    private ICrypt crypt;
    private IConfigUseCase configUseCase;
    private IApplicationUseCase applicationUseCase;
    private IVpnClientUseCase clientUseCase;
    private IAdsUseCase adsUseCase;
    private IUserBillingUseCase userUseCase;
    private ISettingsUseCase settingsUseCase;

    protected void onBillingCreate(ICrypt crypt,
                                   IBrowserPopupUseCase browserPopupUseCase,
                                   IAdsUseCase adsUseCase,
                                   IAnalyticsUseCase analyticsUseCase,
                                   IEventsUseCase eventsUseCase,
                                   IBillingUseCase billingUseCase,
                                   IApplicationUseCase applicationUseCase,
                                   IConfigUseCase configUseCase,
                                   IUserBillingUseCase userUseCase,
                                   ISettingsUseCase settingsUseCase,
                                   IVpnClientUseCase clientUseCase,
                                   IVpnStatePresenter vpnStatePresenter,
                                   IUserTypePresenter vpnTypePresenter) {
        this.crypt = crypt;
        this.configUseCase = configUseCase;
        this.applicationUseCase = applicationUseCase;
        this.clientUseCase = clientUseCase;
        this.adsUseCase = adsUseCase;
        this.userUseCase = userUseCase;
        this.settingsUseCase = settingsUseCase;

        // The tag is set before the first debug line so that line already carries the subclass's
        // tag.
        LoggerUtils.setTag(getLoggerTag());
        LoggerUtils.debug(getAppInfo());

        // The provider reads the user type on every call, so a profile or port lookup made after
        // the user changes uses the new type.
        clientUseCase.setProfileProvider(new IVpnClientUseCase.ProfileProvider() {
            @Override
            public InputStream getProfile(VpnClientType type) {
                return getVpnClientProfile(BillingVpnApplication.this.userUseCase.getUser().getType(), type);
            }

            @Override
            public String getPort(VpnClientType type, Protocol protocol) {
                return getVpnClientPort(BillingVpnApplication.this.userUseCase.getUser().getType(), type, protocol);
            }
        });
        clientUseCase.addListener(this);
        applicationUseCase.addListener(this);
        userUseCase.addListener(this);
        // Started last, so the fields and listeners above are already in place even if the load
        // reports back at once through onConfigLoaded.
        configUseCase.load(this);
    }

    @Override
    public void onConfigLoaded(Config config) {
        applicationUseCase.setLocations(config.getLocations());
        // Ads setup uses the user type current at load time; later user changes reapply it through
        // onUserChanged.
        onAdsConfig(userUseCase.getUser().getType(), config.getAdsConfig());
    }

    @Override
    public void onStateChanged(VpnState state) {
        // The service is started for every state, including disconnects and errors; only Connected
        // adds EXTRA_NOTIFICATION, so for every other state the intent reaches the service without
        // it.
        Intent intent = new Intent(this, VpnService.class);
        if (state instanceof VpnState.Connected) {
            // Tapping the notification opens the subclass's main activity; request code and flags
            // are both 0.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, getMainActivity()), 0);
            // The notification is ongoing, titled with the app's label and shown with the
            // subclass's status icon.
            intent.putExtra(VpnService.EXTRA_NOTIFICATION, new NotificationCompat.Builder(this)
                    .setSmallIcon(getVpnStatusIcon())
                    .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                    .setContentIntent(contentIntent)
                    .setOngoing(true)
                    .build());
        }
        startService(intent);
    }

    @Override
    public void onLocationChanged(ILocation location) {
        setClientLocation(location);
    }

    @Override
    public void onUserChanged(User user) {
        // Reapplies the ads settings from the current config held by configUseCase, using the new
        // user's type.
        onAdsConfig(user.getType(), configUseCase.getConfig().getAdsConfig());
    }

    public ICrypt getCrypt() {
        return crypt;
    }

    public IConfigUseCase getConfigUseCase() {
        return configUseCase;
    }

    public IVpnClientUseCase getClientUseCase() {
        return clientUseCase;
    }

    public IApplicationUseCase getApplicationUseCase() {
        return applicationUseCase;
    }

    public abstract Class<? extends Activity> getMainActivity();

    public abstract String getAppInfo();

    protected abstract String getLoggerTag();

    /**
     * The default returns no profile; subclasses override it to supply one per user type and
     * client type.
     */
    protected InputStream getVpnClientProfile(UserType userType, VpnClientType vpnClientType) {
        return null;
    }

    protected abstract String getVpnClientPort(UserType userType, VpnClientType vpnClientType, Protocol protocol);

    protected abstract int getVpnStatusIcon();

    /**
     * A chosen location becomes a one-element address array; a null location is passed on as null,
     * not as an empty array.
     */
    protected void setClientLocation(ILocation location) {
        clientUseCase.setAddresses(location != null ? new String[]{location.getAddress()} : null);
    }

    /**
     * Hook point, so subclasses can override how the ads configuration follows the user type.
     */
    protected void onAdsConfig(UserType userType, AdsConfig adsConfig) {
        adsUseCase.setConfig(userType, adsConfig);
    }
}
