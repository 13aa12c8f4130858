/*
 * Sets up the VPN application process. On creation it reads the device's ANDROID_ID and builds the
 * dependency component from modules seeded with that id, the app name and fixed AppConfig values.
 * It then injects itself and starts VpnService. Injection lands in onForceBillingCreate, which
 * keeps the three tracker use cases, applies any tracking config already present and hands the
 * rest to the billing base class; later config loads reapply tracking through onConfigLoaded. The
 * other overrides give the base class app-specific choices: which view to open, the OpenVPN
 * profile and ports, server address ordering and AdMob start-up.
 */
package com.selrorex.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;

import com.android.lib_vpn.Protocol;
import com.android.support.mvp.IView;
import com.android.support.mvp.IViewRouter;
import com.selrorex.BillingVpnApplication;
import com.selrorex.app.di.component.ApplicationComponent;
import com.selrorex.app.di.component.DaggerApplicationComponent;
import com.selrorex.app.di.module.AdsModule;
import com.selrorex.app.di.module.AnalyticsModule;
import com.selrorex.app.di.module.ApplicationModule;
import com.selrorex.app.di.module.BillingModule;
import com.selrorex.app.di.module.BrowserPopupModule;
import com.selrorex.app.di.module.ClientModule;
import com.selrorex.app.di.module.ConfigModule;
import com.selrorex.app.di.module.EventsModule;
import com.selrorex.app.di.module.SettingsModule;
import com.selrorex.app.di.module.UserModule;
import com.selrorex.app.di.module.ViewModule;
import com.selrorex.app.model.analytics.FacebookAnalyticsUseCase;
import com.selrorex.app.model.analytics.FirebaseAnalyticsUseCase;
import com.selrorex.app.model.analytics.GoogleAnalyticsUseCase;
import com.selrorex.app.view.MainActivity;
import com.selrorex.crypt.Crypt;
import com.selrorex.crypt.ICrypt;
import com.selrorex.model.ads.AdMobNetwork;
import com.selrorex.model.ads.AdNetwork;
import com.selrorex.model.ads.AdsConfig;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.analytics.IAnalyticsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.application.ILocation;
import com.selrorex.model.billing.IBillingUseCase;
import com.selrorex.model.browser_popup.IBrowserPopupUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.client.RemoveTimerFlow;
import com.selrorex.model.client.VpnClientType;
import com.selrorex.model.config.Config;
import com.selrorex.model.config.FacebookConfig;
import com.selrorex.model.config.FirebaseConfig;
import com.selrorex.model.config.GoogleConfig;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.config.TrackingConfig;
import com.selrorex.model.events.IEventsUseCase;
import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.model.user.IUserBillingUseCase;
import com.selrorex.model.user.User;
import com.selrorex.model.user.UserType;
import com.selrorex.presenter.IUserTypePresenter;
import com.selrorex.presenter.IVpnStatePresenter;
import com.selrorex.service.VpnService;
import com.selrorex.utils.AppUtils;
import com.selrorex.utils.NavigationUtils;
import com.selrorex.utils.ReferrerUtils;
import com.selrorex.view.IShareView;
import com.selrorex.view.IWhatIsMyIpView;
import com.google.android.gms.ads.MobileAds;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Extends the billing base class and overrides its protected hooks; as IViewRouter it turns view
 * requests into share or browser actions rather than starting activities.
 */
public final class VpnApplication extends BillingVpnApplication implements IViewRouter {
  /**
   * Read once in onCreate and passed to several modules, to getAppInfo and to the share link, so
   * it stays null until onCreate has run.
   */
  private String deviceId;
  /**
   * Built once in onCreate; getApplicationComponent returns it so other classes can inject from
   * the same graph.
   */
  private ApplicationComponent applicationComponent;
  /**
   * The three tracker use cases are kept only so onTrackingConfig can reconfigure them; they stay
   * null until injection runs inside onCreate.
   */
  private FirebaseAnalyticsUseCase firebaseAnalyticsUseCase;
  private GoogleAnalyticsUseCase googleAnalyticsUseCase;
  private FacebookAnalyticsUseCase facebookAnalyticsUseCase;

  @Override
  public void onCreate() {
    super.onCreate();
    // Must come before the builder below, because five of the modules take deviceId in their
    // constructors.
    deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    applicationComponent = DaggerApplicationComponent.builder()
            .browserPopupModule(new BrowserPopupModule(BuildConfig.APPLICATION_NAME, deviceId))
            .adsModule(new AdsModule(new AppAdsFactory(this)))
            .analyticsModule(new AnalyticsModule(BuildConfig.APPLICATION_NAME, deviceId))
            .eventsModule(new EventsModule())
            .billingModule(new BillingModule(deviceId))
            .applicationModule(new ApplicationModule(this, new Crypt()))
            .configModule(new ConfigModule(new AppConfig(RemoveTimerFlow.PURCHASE), BuildConfig.APPLICATION_NAME, deviceId, AppConfig.OS, AppConfig.DEVICE, AppConfig.VERSION))
            .userModule(new UserModule(new User(), BuildConfig.APPLICATION_NAME, deviceId, AppConfig.OS, AppConfig.DEVICE, AppConfig.VERSION))
            .settingsModule(new SettingsModule(new com.selrorex.model.settings.Settings(AppConfig.VERSION)))
            .clientModule(new ClientModule())
            .viewModule(new ViewModule())
            .build();
    // Runs onForceBillingCreate with the component's instances, so the service is started only
    // once the base class holds its use cases.
    applicationComponent.inject(this);
    startService(new Intent(this, VpnService.class));
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Installed after super.attachBaseContext because the MultiDex library needs the attached base
    // context to load secondary dex files.
    MultiDex.install(this);
  }

  @Override
  public void onConfigLoaded(@NonNull Config config) {
    // The base class handles the config first; tracking is reapplied only when the new config
    // carries a tracking section, so a config without one leaves the trackers as they were.
    super.onConfigLoaded(config);
    if (config.getTrackingConfig() != null) {
      onTrackingConfig(config.getTrackingConfig());
    }
  }

  @Override
  public void openView(@NonNull Class<? extends IView> view, @Nullable Bundle data) {
    // Views are matched by exact class identity, so a subclass or any other view class falls
    // through both branches and nothing opens.
    if (IShareView.class == view) {
      // The shared text is the string resource, a blank line, then the app's store URL built with
      // the crypt and the device id.
      NavigationUtils.share(this, getString(R.string.share_text) + '\n' + '\n' + ReferrerUtils.getGooglePlayAppUrl(this, getCrypt(), deviceId));
    } else if (IWhatIsMyIpView.class == view) {
      // The URL combines the configured address, the current client state and the selected
      // location.
      String url = NavigationUtils.getWhatIsMyIpUrl(getCrypt(), getConfigUseCase().getConfig().getWhatIsMyIpUrl(), getClientUseCase().getState(), getApplicationUseCase().getLocation());
      NavigationUtils.openBrowser(this, url);
    }
  }

  @NonNull
  @Override
  public Class<? extends Activity> getMainActivity() {
    return MainActivity.class;
  }

  @NonNull
  public ApplicationComponent getApplicationComponent() {
    return applicationComponent;
  }

  @NonNull
  @Override
  public String getAppInfo() {
    return AppUtils.getAppInfo(AppConfig.OS, AppConfig.DEVICE, BuildConfig.APPLICATION_NAME, AppConfig.VERSION, deviceId);
  }

  @Nullable
  @Override
  protected String getLoggerTag() {
    return "vpn_force_b_logger";
  }

  @Nullable
  @Override
  protected InputStream getVpnClientProfile(@NonNull UserType userType, @NonNull VpnClientType vpnClientType) {
    if (VpnClientType.OPEN_VPN == vpnClientType) {
      // Every user type gets the same raw profile for OpenVPN; other client types defer to the
      // base class.
      return getResources().openRawResource(R.raw.free);
    }

    return super.getVpnClientProfile(userType, vpnClientType);
  }

  @Nullable
  @Override
  protected String getVpnClientPort(@NonNull UserType userType, @NonNull VpnClientType vpnClientType, @NonNull Protocol protocol) {
    if (VpnClientType.OPEN_VPN == vpnClientType) {
      // Any protocol other than UDP gets the TCP port. Non-OPEN_VPN types get null here without
      // consulting the base class.
      return Protocol.UDP == protocol ? AppConfig.PORT_OPEN_VPN_UDP : AppConfig.PORT_OPEN_VPN_TCP;
    }

    return null;
  }

  @Override
  protected int getVpnStatusIcon() {
    return R.drawable.ic_stat_status_icon;
  }

  @Override
  protected void setClientLocation(@Nullable ILocation location) {
    // Only locations whose address starts with "cvn." get the address list built below; any other
    // location, or null, goes to the base class.
    if (location != null && location.getAddress().startsWith("cvn.")) {
      ILocation[] locations = getApplicationUseCase().getLocations();
      if (locations != null) {
        List<String> list = new ArrayList<>();
        for (ILocation l : locations) {
          if (!l.equals(location)) {
            list.add(l.getAddress());
          }
        }
        // Example: with locations A, B and C and A selected, the list is B, C, shuffled to, say,
        // C, B, and then A is inserted, giving A, C, B with the chosen address always at index 0.
        Collections.shuffle(list);
        list.add(0, location.getAddress());
        getClientUseCase().setAddresses(list.toArray(new String[list.size()]));
        // Returning here skips super.setClientLocation; if getLocations returns null, the code
        // falls through to the base class instead.
        return;
      }
    }
    super.setClientLocation(location);
  }

  @Override
  protected void onAdsConfig(@NonNull UserType userType, @Nullable AdsConfig adsConfig) {
    if (adsConfig != null) {
      // A missing network map or a missing AD_MOB entry leaves AdMob uninitialized, and the
      // instanceof check also rejects any other AdNetwork subtype.
      AdNetwork network = adsConfig.getNetworks() != null
              ? adsConfig.getNetworks().get(AdNetwork.Type.AD_MOB)
              : null;
      if (network != null && network instanceof AdMobNetwork) {
        AdMobNetwork adMobNetwork = (AdMobNetwork) network;
        MobileAds.initialize(this, adMobNetwork.getAppId());
      }
    }

    // The base class is always called, including when the ads config is null.
    super.onAdsConfig(userType, adsConfig);
  }

  @Inject
  protected void onForceBillingCreate(ICrypt crypt,
                                      IBrowserPopupUseCase browserPopupUseCase,
                                      IAdsUseCase adsUseCase,
                                      IAnalyticsUseCase analyticsUseCase,
                                      FirebaseAnalyticsUseCase firebaseAnalyticsUseCase,
                                      GoogleAnalyticsUseCase googleAnalyticsUseCase,
                                      FacebookAnalyticsUseCase facebookAnalyticsUseCase,
                                      IEventsUseCase eventsUseCase,
                                      IBillingUseCase billingUseCase,
                                      IApplicationUseCase applicationUseCase,
                                      IConfigUseCase configUseCase,
                                      IUserBillingUseCase userUseCase,
                                      ISettingsUseCase settingsUseCase,
                                      IVpnClientUseCase clientUseCase,
                                      IVpnStatePresenter vpnStatePresenter,
                                      IUserTypePresenter vpnTypePresenter) {

    // These fields must be assigned before onTrackingConfig below, which dereferences all three.
    this.firebaseAnalyticsUseCase = firebaseAnalyticsUseCase;
    this.googleAnalyticsUseCase = googleAnalyticsUseCase;
    this.facebookAnalyticsUseCase = facebookAnalyticsUseCase;

    if (configUseCase.getConfig().getTrackingConfig() != null) {
      onTrackingConfig(configUseCase.getConfig().getTrackingConfig());
    }

    // Passes on every dependency except the three tracker use cases, which the base method does
    // not take.
    super.onBillingCreate(crypt,
            browserPopupUseCase,
            adsUseCase,
            analyticsUseCase,
            eventsUseCase,
            billingUseCase,
            applicationUseCase,
            configUseCase,
            userUseCase,
            settingsUseCase,
            clientUseCase,
            vpnStatePresenter,
            vpnTypePresenter);
  }

  /**
   * Each tracker is turned off when its section is missing or disabled: Firebase gets false,
   * Google gets null for both ids and Facebook gets a null application id. For example, a Google
   * section with enabled set to false sends null twice even if ids are present.
   */
  private void onTrackingConfig(@NonNull TrackingConfig trackingConfig) {
    FirebaseConfig firebaseConfig = trackingConfig.getFirebaseConfig();
    firebaseAnalyticsUseCase.setEnabled(firebaseConfig != null && firebaseConfig.isEnabled());

    GoogleConfig googleConfig = trackingConfig.getGoogleConfig();
    boolean enableGoogleAnalytics = googleConfig != null && googleConfig.isEnabled();
    // enableGoogleAnalytics guards the dereference of googleConfig in both calls, since it is only
    // true when googleConfig is non-null.
    googleAnalyticsUseCase.setAnalyticsId(this, enableGoogleAnalytics ? googleConfig.getAnalyticsId() : null);
    googleAnalyticsUseCase.setReferrerAnalyticsId(this, enableGoogleAnalytics ? googleConfig.getReferrerAnalyticsId() : null);

    FacebookConfig facebookConfig = trackingConfig.getFacebookConfig();
    facebookAnalyticsUseCase.setApplicationId(this, facebookConfig != null && facebookConfig.isEnabled() ? facebookConfig.getApplicationId() : null);
  }
}
