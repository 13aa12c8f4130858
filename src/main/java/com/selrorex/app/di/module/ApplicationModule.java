/*
 * Supplies the application itself as Context, the crypt given at construction, and a new
 * application use case, each once per component.
 */
package com.selrorex.app.di.module;

import android.content.Context;

import com.selrorex.app.VpnApplication;
import com.selrorex.crypt.ICrypt;
import com.selrorex.model.application.ApplicationUseCase;
import com.selrorex.model.application.IApplicationUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {
    private final VpnApplication application;
    private final ICrypt crypt;

    public ApplicationModule(VpnApplication application, ICrypt crypt) {
        this.application = application;
        this.crypt = crypt;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        // Returning the Application rather than an Activity ties every Context-taking singleton to
        // the app's lifetime.
        return application;
    }

    @Provides
    @Singleton
    public ICrypt provideCrypt() {
        return crypt;
    }

    @Provides
    @Singleton
    public IApplicationUseCase provideApplicationUseCase() {
        return new ApplicationUseCase();
    }
}
