/*
 * Builds one settings use case per component from the app Context and the Settings passed in;
 * ClientModule depends on it.
 */
package com.selrorex.app.di.module;

import android.content.Context;

import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.model.settings.Settings;
import com.selrorex.model.settings.SettingsUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsModule {
    private final Settings settings;

    public SettingsModule(Settings settings) {
        this.settings = settings;
    }

    @Provides
    @Singleton
    public ISettingsUseCase provideSettingsUseCase(Context context) {
        return new SettingsUseCase(context, settings);
    }
}
