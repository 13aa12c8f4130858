/*
 * Builds the user use case from the User given at construction and the billing use case, so
 * billing must exist first; it is created once per component.
 */
package com.selrorex.app.di.module;

import com.selrorex.model.billing.IBillingUseCase;
import com.selrorex.model.user.IUserBillingUseCase;
import com.selrorex.model.user.User;
import com.selrorex.model.user.UserBillingUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class UserModule {
    private final User user;

    public UserModule(User user, String appName, String deviceId, String os, String device, String version) {
        this.user = user;
    }

    @Provides
    @Singleton
    public IUserBillingUseCase provideUserUseCase(IBillingUseCase billingUseCase) {
        return new UserBillingUseCase(user, billingUseCase);
    }
}
