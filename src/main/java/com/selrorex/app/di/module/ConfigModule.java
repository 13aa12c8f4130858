/*
 * Holds a starting Config and five String values, and builds one ConfigUseCase from them per
 * component. The values reach the ConfigUseCase constructor in the order received, so swapping two
 * String arguments would still compile but pass the wrong values.
 */
package com.selrorex.app.di.module;

import com.selrorex.model.config.Config;
import com.selrorex.model.config.ConfigUseCase;
import com.selrorex.model.config.IConfigUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ConfigModule {
    private final Config config;
    private final String appName;
    private final String deviceId;
    private final String os;
    private final String device;
    private final String version;

    public ConfigModule(Config config, String appName, String deviceId, String os, String device, String version) {
        this.config = config;
        this.appName = appName;
        this.deviceId = deviceId;
        this.os = os;
        this.device = device;
        this.version = version;
    }

    @Provides
    @Singleton
    public IConfigUseCase provideConfigUseCase() {
        return new ConfigUseCase(config, appName, deviceId, os, device, version);
    }
}
