/*
 * Builds the billing use case from the app Context and the device id given to the module, once per
 * component.
 */
package com.selrorex.app.di.module;

import android.content.Context;

import com.selrorex.model.billing.BillingUseCase;
import com.selrorex.model.billing.IBillingUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class BillingModule {
    private final String deviceId;

    public BillingModule(String deviceId) {
        this.deviceId = deviceId;
    }

    @Provides
    @Singleton
    public IBillingUseCase provideBillingUseCase(Context context) {
        return new BillingUseCase(context, deviceId);
    }
}
