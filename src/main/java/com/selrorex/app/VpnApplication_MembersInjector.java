/*
 * Injects a VpnApplication by calling its onForceBillingCreate method with one value from each of
 * sixteen javax.inject Providers held in final fields. The providers are supplied once, through
 * the constructor or the static create factory, in the same order as that method's parameters.
 * Both injectMembers and the static injectOnForceBillingCreate call get() on each provider at
 * injection time, left to right, so whether an argument is fresh or shared depends on how its
 * provider is bound. injectMembers rejects a null target, whereas injectOnForceBillingCreate uses
 * the providers passed to it rather than the stored ones.
 */
package com.selrorex.app;

import com.selrorex.app.model.analytics.FacebookAnalyticsUseCase;
import com.selrorex.app.model.analytics.FirebaseAnalyticsUseCase;
import com.selrorex.app.model.analytics.GoogleAnalyticsUseCase;
import com.selrorex.crypt.ICrypt;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.analytics.IAnalyticsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.billing.IBillingUseCase;
import com.selrorex.model.browser_popup.IBrowserPopupUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.events.IEventsUseCase;
import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.model.user.IUserBillingUseCase;
import com.selrorex.presenter.IUserTypePresenter;
import com.selrorex.presenter.IVpnStatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements dagger's MembersInjector for VpnApplication; injection happens through one method
 * call, with no field assignments on the target.
 */
public final class VpnApplication_MembersInjector implements MembersInjector<VpnApplication> {
  /**
   * There is one field per parameter of onForceBillingCreate, in the same order.
   */
  private final Provider<ICrypt> cryptProvider;
  private final Provider<IBrowserPopupUseCase> browserPopupUseCaseProvider;
  private final Provider<IAdsUseCase> adsUseCaseProvider;
  private final Provider<IAnalyticsUseCase> analyticsUseCaseProvider;
  /**
   * The three tracker providers sit between analytics and events because onForceBillingCreate
   * takes them in that position, even though the base billing method never receives them.
   */
  private final Provider<FirebaseAnalyticsUseCase> firebaseAnalyticsUseCaseProvider;
  private final Provider<GoogleAnalyticsUseCase> googleAnalyticsUseCaseProvider;
  private final Provider<FacebookAnalyticsUseCase> facebookAnalyticsUseCaseProvider;
  private final Provider<IEventsUseCase> eventsUseCaseProvider;
  private final Provider<IBillingUseCase> billingUseCaseProvider;
  private final Provider<IApplicationUseCase> applicationUseCaseProvider;
  private final Provider<IConfigUseCase> configUseCaseProvider;
  private final Provider<IUserBillingUseCase> userUseCaseProvider;
  private final Provider<ISettingsUseCase> settingsUseCaseProvider;
  private final Provider<IVpnClientUseCase> clientUseCaseProvider;
  private final Provider<IVpnStatePresenter> vpnStatePresenterProvider;
  private final Provider<IUserTypePresenter> vpnTypePresenterProvider;

  /**
   * Stores each provider without calling it, so no dependency is created until injection.
   */
  public VpnApplication_MembersInjector(
      Provider<ICrypt> cryptProvider,
      Provider<IBrowserPopupUseCase> browserPopupUseCaseProvider,
      Provider<IAdsUseCase> adsUseCaseProvider,
      Provider<IAnalyticsUseCase> analyticsUseCaseProvider,
      Provider<FirebaseAnalyticsUseCase> firebaseAnalyticsUseCaseProvider,
      Provider<GoogleAnalyticsUseCase> googleAnalyticsUseCaseProvider,
      Provider<FacebookAnalyticsUseCase> facebookAnalyticsUseCaseProvider,
      Provider<IEventsUseCase> eventsUseCaseProvider,
      Provider<IBillingUseCase> billingUseCaseProvider,
      Provider<IApplicationUseCase> applicationUseCaseProvider,
      Provider<IConfigUseCase> configUseCaseProvider,
      Provider<IUserBillingUseCase> userUseCaseProvider,
      Provider<ISettingsUseCase> settingsUseCaseProvider,
      Provider<IVpnClientUseCase> clientUseCaseProvider,
      Provider<IVpnStatePresenter> vpnStatePresenterProvider,
      Provider<IUserTypePresenter> vpnTypePresenterProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and surfaces later as a NullPointerException at get().
    assert cryptProvider != null;
    this.cryptProvider = cryptProvider;
    assert browserPopupUseCaseProvider != null;
    this.browserPopupUseCaseProvider = browserPopupUseCaseProvider;
    assert adsUseCaseProvider != null;
    this.adsUseCaseProvider = adsUseCaseProvider;
    assert analyticsUseCaseProvider != null;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    assert firebaseAnalyticsUseCaseProvider != null;
    this.firebaseAnalyticsUseCaseProvider = firebaseAnalyticsUseCaseProvider;
    assert googleAnalyticsUseCaseProvider != null;
    this.googleAnalyticsUseCaseProvider = googleAnalyticsUseCaseProvider;
    assert facebookAnalyticsUseCaseProvider != null;
    this.facebookAnalyticsUseCaseProvider = facebookAnalyticsUseCaseProvider;
    assert eventsUseCaseProvider != null;
    this.eventsUseCaseProvider = eventsUseCaseProvider;
    assert billingUseCaseProvider != null;
    this.billingUseCaseProvider = billingUseCaseProvider;
    assert applicationUseCaseProvider != null;
    this.applicationUseCaseProvider = applicationUseCaseProvider;
    assert configUseCaseProvider != null;
    this.configUseCaseProvider = configUseCaseProvider;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
    assert settingsUseCaseProvider != null;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    assert clientUseCaseProvider != null;
    this.clientUseCaseProvider = clientUseCaseProvider;
    assert vpnStatePresenterProvider != null;
    this.vpnStatePresenterProvider = vpnStatePresenterProvider;
    assert vpnTypePresenterProvider != null;
    this.vpnTypePresenterProvider = vpnTypePresenterProvider;
  }

  /**
   * A static factory equivalent to the constructor, returning the MembersInjector interface type.
   */
  public static MembersInjector<VpnApplication> create(
      Provider<ICrypt> cryptProvider,
      Provider<IBrowserPopupUseCase> browserPopupUseCaseProvider,
      Provider<IAdsUseCase> adsUseCaseProvider,
      Provider<IAnalyticsUseCase> analyticsUseCaseProvider,
      Provider<FirebaseAnalyticsUseCase> firebaseAnalyticsUseCaseProvider,
      Provider<GoogleAnalyticsUseCase> googleAnalyticsUseCaseProvider,
      Provider<FacebookAnalyticsUseCase> facebookAnalyticsUseCaseProvider,
      Provider<IEventsUseCase> eventsUseCaseProvider,
      Provider<IBillingUseCase> billingUseCaseProvider,
      Provider<IApplicationUseCase> applicationUseCaseProvider,
      Provider<IConfigUseCase> configUseCaseProvider,
      Provider<IUserBillingUseCase> userUseCaseProvider,
      Provider<ISettingsUseCase> settingsUseCaseProvider,
      Provider<IVpnClientUseCase> clientUseCaseProvider,
      Provider<IVpnStatePresenter> vpnStatePresenterProvider,
      Provider<IUserTypePresenter> vpnTypePresenterProvider) {
    return new VpnApplication_MembersInjector(
        cryptProvider,
        browserPopupUseCaseProvider,
        adsUseCaseProvider,
        analyticsUseCaseProvider,
        firebaseAnalyticsUseCaseProvider,
        googleAnalyticsUseCaseProvider,
        facebookAnalyticsUseCaseProvider,
        eventsUseCaseProvider,
        billingUseCaseProvider,
        applicationUseCaseProvider,
        configUseCaseProvider,
        userUseCaseProvider,
        settingsUseCaseProvider,
        clientUseCaseProvider,
        vpnStatePresenterProvider,
        vpnTypePresenterProvider);
  }

  @Override
  public void injectMembers(VpnApplication instance) {
    // Fails before any provider is called, so no dependency is created for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Java evaluates arguments left to right, so the providers are queried in declaration order; a
    // provider that throws stops injection before onForceBillingCreate runs.
    instance.onForceBillingCreate(
        cryptProvider.get(),
        browserPopupUseCaseProvider.get(),
        adsUseCaseProvider.get(),
        analyticsUseCaseProvider.get(),
        firebaseAnalyticsUseCaseProvider.get(),
        googleAnalyticsUseCaseProvider.get(),
        facebookAnalyticsUseCaseProvider.get(),
        eventsUseCaseProvider.get(),
        billingUseCaseProvider.get(),
        applicationUseCaseProvider.get(),
        configUseCaseProvider.get(),
        userUseCaseProvider.get(),
        settingsUseCaseProvider.get(),
        clientUseCaseProvider.get(),
        vpnStatePresenterProvider.get(),
        vpnTypePresenterProvider.get());
  }

  /**
   * Injects through caller-supplied providers without the stored fields or the null check. By
   * Java's evaluation order, a null instance fails with a plain NullPointerException only after
   * every get() has run.
   */
  public static void injectOnForceBillingCreate(
      VpnApplication instance,
      Provider<ICrypt> cryptProvider,
      Provider<IBrowserPopupUseCase> browserPopupUseCaseProvider,
      Provider<IAdsUseCase> adsUseCaseProvider,
      Provider<IAnalyticsUseCase> analyticsUseCaseProvider,
      Provider<FirebaseAnalyticsUseCase> firebaseAnalyticsUseCaseProvider,
      Provider<GoogleAnalyticsUseCase> googleAnalyticsUseCaseProvider,
      Provider<FacebookAnalyticsUseCase> facebookAnalyticsUseCaseProvider,
      Provider<IEventsUseCase> eventsUseCaseProvider,
      Provider<IBillingUseCase> billingUseCaseProvider,
      Provider<IApplicationUseCase> applicationUseCaseProvider,
      Provider<IConfigUseCase> configUseCaseProvider,
      Provider<IUserBillingUseCase> userUseCaseProvider,
      Provider<ISettingsUseCase> settingsUseCaseProvider,
      Provider<IVpnClientUseCase> clientUseCaseProvider,
      Provider<IVpnStatePresenter> vpnStatePresenterProvider,
      Provider<IUserTypePresenter> vpnTypePresenterProvider) {
    // Uses the same call and argument order as injectMembers, so both paths give
    // onForceBillingCreate identical parameter positions.
    instance.onForceBillingCreate(
        cryptProvider.get(),
        browserPopupUseCaseProvider.get(),
        adsUseCaseProvider.get(),
        analyticsUseCaseProvider.get(),
        firebaseAnalyticsUseCaseProvider.get(),
        googleAnalyticsUseCaseProvider.get(),
        facebookAnalyticsUseCaseProvider.get(),
        eventsUseCaseProvider.get(),
        billingUseCaseProvider.get(),
        applicationUseCaseProvider.get(),
        configUseCaseProvider.get(),
        userUseCaseProvider.get(),
        settingsUseCaseProvider.get(),
        clientUseCaseProvider.get(),
        vpnStatePresenterProvider.get(),
        vpnTypePresenterProvider.get());
  }
}
