/*
 * Dagger component for the app-wide singletons, built from eleven modules. It injects
 * VpnApplication and exposes the shared use cases and the VPN state presenter, so dependent
 * components such as MainTrialViewComponent can reach them.
 */
package com.selrorex.app.di.component;

import com.selrorex.app.VpnApplication;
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

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {ApplicationModule.class, AdsModule.class, AnalyticsModule.class, EventsModule.class,
        BillingModule.class, BrowserPopupModule.class, ConfigModule.class, UserModule.class,
        SettingsModule.class, ClientModule.class, ViewModule.class})
public interface ApplicationComponent {
    // Fills VpnApplication's injected members with the same instances the getters below return.
    void inject(VpnApplication application);

    // Dependent components see only the bindings exposed by these provision methods, so any
    // binding they need must be added here.
    IConfigUseCase getConfigUseCase();

    IBillingUseCase getBillingUseCase();

    IApplicationUseCase getApplicationUseCase();

    ISettingsUseCase getSettingsUseCase();

    IVpnClientUseCase getClientUseCase();

    IAdsUseCase getAdsUseCase();

    IUserBillingUseCase getUserUseCase();

    IVpnStatePresenter getVpnStatePresenter();
}
