/*
 * Builds the app's object graph eagerly: the builder collects module instances, the constructor
 * calls each provides method once in dependency order and keeps the results, and the getters and
 * inject hand out those same objects. Context comes first because billing, settings, client and
 * two analytics trackers need it. Settings precedes the client, billing precedes user, and the
 * client precedes the VPN state presenter. Every module must be set on the builder, because the
 * constructor calls into each one.
 */
package com.selrorex.app.di.component;

import android.content.Context;

import com.selrorex.app.VpnApplication;
import com.selrorex.app.VpnApplication_MembersInjector;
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
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.billing.IBillingUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.model.user.IUserBillingUseCase;
import com.selrorex.presenter.IVpnStatePresenter;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;

/**
 * Written by hand in the form Dagger generates for ApplicationComponent. Every binding is a
 * singleton, created once when the component is built.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each field holds the one instance of its binding; the getters and the members injector share
   * these objects.
   */
  private final IConfigUseCase configUseCase;
  private final IBillingUseCase billingUseCase;
  private final IApplicationUseCase applicationUseCase;
  private final ISettingsUseCase settingsUseCase;
  private final IVpnClientUseCase clientUseCase;
  private final IAdsUseCase adsUseCase;
  private final IUserBillingUseCase userUseCase;
  private final IVpnStatePresenter vpnStatePresenter;
  /**
   * Holds every value VpnApplication's members receive; it is ready before inject is first called.
   */
  private final MembersInjector<VpnApplication> vpnApplicationMembersInjector;

  private DaggerApplicationComponent(Builder builder) {
    // Context is the VpnApplication itself, as ApplicationModule returns it.
    Context context = builder.applicationModule.provideContext();
    this.configUseCase = builder.configModule.provideConfigUseCase();
    // Billing is created here because the user use case below is built on it.
    this.billingUseCase = builder.billingModule.provideBillingUseCase(context);
    this.applicationUseCase = builder.applicationModule.provideApplicationUseCase();
    this.settingsUseCase = builder.settingsModule.provideSettingsUseCase(context);
    // Needs settingsUseCase, so the settings line must stay above this one.
    this.clientUseCase = builder.clientModule.provideClientUseCase(context, settingsUseCase);
    this.adsUseCase = builder.adsModule.provideAdsUseCase();
    // Wraps the billing instance created above rather than a new one.
    this.userUseCase = builder.userModule.provideUserUseCase(billingUseCase);
    // The presenter is built on the same client instance the getter exposes.
    this.vpnStatePresenter = builder.viewModule.provideVpnStatePresenter(clientUseCase);
    // InstanceFactory turns each value into a provider that returns that same object on every get,
    // so injected members match the getters. Crypt, browser popup, the four analytics objects,
    // events and the user-type presenter exist only here, not behind getters. Argument order must
    // follow VpnApplication_MembersInjector.create.
    this.vpnApplicationMembersInjector = VpnApplication_MembersInjector.create(
        InstanceFactory.create(builder.applicationModule.provideCrypt()),
        InstanceFactory.create(builder.browserPopupModule.provideBrowserPopupUseCase()),
        InstanceFactory.create(adsUseCase),
        InstanceFactory.create(builder.analyticsModule.provideAnalyticsUseCase()),
        InstanceFactory.create(builder.analyticsModule.provideFirebaseAnalyticsUseCase(context)),
        InstanceFactory.create(builder.analyticsModule.provideGoogleAnalyticsUseCase(context)),
        InstanceFactory.create(builder.analyticsModule.provideFacebookAnalyticsUseCase()),
        InstanceFactory.create(builder.eventsModule.provideEventsUseCase()),
        InstanceFactory.create(billingUseCase),
        InstanceFactory.create(applicationUseCase),
        InstanceFactory.create(configUseCase),
        InstanceFactory.create(userUseCase),
        InstanceFactory.create(settingsUseCase),
        InstanceFactory.create(clientUseCase),
        InstanceFactory.create(vpnStatePresenter),
        InstanceFactory.create(builder.viewModule.provideUserTypePresenter()));
  }

  /**
   * Set every module on the returned builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(VpnApplication application) {
    // Repeated calls inject the same singleton instances again.
    vpnApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public IConfigUseCase getConfigUseCase() {
    return configUseCase;
  }

  @Override
  public IBillingUseCase getBillingUseCase() {
    return billingUseCase;
  }

  @Override
  public IApplicationUseCase getApplicationUseCase() {
    return applicationUseCase;
  }

  @Override
  public ISettingsUseCase getSettingsUseCase() {
    return settingsUseCase;
  }

  @Override
  public IVpnClientUseCase getClientUseCase() {
    return clientUseCase;
  }

  @Override
  public IAdsUseCase getAdsUseCase() {
    return adsUseCase;
  }

  @Override
  public IUserBillingUseCase getUserUseCase() {
    return userUseCase;
  }

  @Override
  public IVpnStatePresenter getVpnStatePresenter() {
    return vpnStatePresenter;
  }

  /**
   * Collects module instances without checks; a module left unset fails with a
   * NullPointerException in the constructor when build calls into it.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private AdsModule adsModule;
    private AnalyticsModule analyticsModule;
    private EventsModule eventsModule;
    private BillingModule billingModule;
    private BrowserPopupModule browserPopupModule;
    private ConfigModule configModule;
    private UserModule userModule;
    private SettingsModule settingsModule;
    private ClientModule clientModule;
    private ViewModule viewModule;
    private Builder() {
    }

    /**
     * Each call builds a fresh component, so calling it twice creates a second, separate set of
     * singletons.
     */
    public ApplicationComponent build() {
      return new DaggerApplicationComponent(this);
    }

    /**
     * Setters overwrite on repeated calls; the last module given is the one used.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = applicationModule;
      return this;
    }

    public Builder adsModule(AdsModule adsModule) {
      this.adsModule = adsModule;
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = analyticsModule;
      return this;
    }

    public Builder eventsModule(EventsModule eventsModule) {
      this.eventsModule = eventsModule;
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = billingModule;
      return this;
    }

    public Builder browserPopupModule(BrowserPopupModule browserPopupModule) {
      this.browserPopupModule = browserPopupModule;
      return this;
    }

    public Builder configModule(ConfigModule configModule) {
      this.configModule = configModule;
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = userModule;
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = settingsModule;
      return this;
    }

    public Builder clientModule(ClientModule clientModule) {
      this.clientModule = clientModule;
      return this;
    }

    public Builder viewModule(ViewModule viewModule) {
      this.viewModule = viewModule;
      return this;
    }
  }
}
