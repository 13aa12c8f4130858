/*
 * Supplies the VPN state presenter, built on the VPN client use case, and a user type presenter
 * that needs nothing; each is created once per component and shared.
 */
package com.selrorex.app.di.module;

import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.presenter.IUserTypePresenter;
import com.selrorex.presenter.IVpnStatePresenter;
import com.selrorex.presenter.UserTypePresenter;
import com.selrorex.presenter.VpnStatePresenter;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ViewModule {
    @Provides
    @Singleton
    public IVpnStatePresenter provideVpnStatePresenter(IVpnClientUseCase clientUseCase) {
        return new VpnStatePresenter(clientUseCase);
    }

    @Provides
    @Singleton
    public IUserTypePresenter provideUserTypePresenter() {
        return new UserTypePresenter();
    }
}
