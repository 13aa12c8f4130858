/*
 * Supplies the ads use case, built from the AdsFactory given at construction; the component
 * creates it once.
 */
package com.selrorex.app.di.module;

import com.selrorex.model.ads.AdsFactory;
import com.selrorex.model.ads.AdsUseCase;
import com.selrorex.model.ads.IAdsUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AdsModule {
    private final AdsFactory adsFactory;

    public AdsModule(AdsFactory adsFactory) {
        this.adsFactory = adsFactory;
    }

    @Provides
    @Singleton
    public IAdsUseCase provideAdsUseCase() {
        return new AdsUseCase(adsFactory);
    }
}
