/*
 * Builds the main trial screen's presenter from the router given at construction plus use cases
 * and the VPN state presenter from the app component.
 */
package com.selrorex.app.di.module;

import com.android.support.mvp.IViewRouter;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.user.IUserBillingUseCase;
import com.selrorex.presenter.IMainTrialPresenter;
import com.selrorex.presenter.IVpnStatePresenter;
import com.selrorex.presenter.MainTrialPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class MainTrialViewModule {
    private final IViewRouter router;

    public MainTrialViewModule(IViewRouter router) {
        this.router = router;
    }

    /**
     * Unscoped, unlike the app modules, so each request gets a new MainTrialPresenter while the
     * router and use cases are shared between them.
     */
    @Provides
    public IMainTrialPresenter provideMainTrialPresenter(IVpnClientUseCase clientUseCase,
                                                  IApplicationUseCase applicationUseCase,
                                                  IConfigUseCase configUseCase,
                                                  IAdsUseCase adsUseCase,
                                                  IUserBillingUseCase userUseCase,
                                                  IVpnStatePresenter vpnStatePresenter) {
        // The router comes first, then the arguments in the order they are received.
        return new MainTrialPresenter(router, clientUseCase, applicationUseCase, configUseCase, adsUseCase, userUseCase, vpnStatePresenter);
    }
}
