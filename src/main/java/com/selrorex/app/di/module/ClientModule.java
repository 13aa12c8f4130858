/*
 * Builds the VPN client use case from the app Context and the settings use case, so settings must
 * be provided before the client.
 */
package com.selrorex.app.di.module;

import android.content.Context;

import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.client.VpnClientUseCase;
import com.selrorex.model.settings.ISettingsUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ClientModule {
    @Provides
    @Singleton
    public IVpnClientUseCase provideClientUseCase(Context context, ISettingsUseCase settingsUseCase) {
        return new VpnClientUseCase(context, settingsUseCase);
    }
}
