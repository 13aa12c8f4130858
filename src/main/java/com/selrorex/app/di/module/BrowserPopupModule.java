/*
 * Supplies one browser popup use case per component, built with no arguments.
 */
package com.selrorex.app.di.module;

import com.selrorex.model.browser_popup.BrowserPopupUseCase;
import com.selrorex.model.browser_popup.IBrowserPopupUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class BrowserPopupModule {
    public BrowserPopupModule(String appName, String deviceId) {
    }

    @Provides
    @Singleton
    public IBrowserPopupUseCase provideBrowserPopupUseCase() {
        return new BrowserPopupUseCase();
    }
}
