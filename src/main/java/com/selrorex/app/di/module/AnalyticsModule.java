/*
 * Provides four analytics objects, each created once per component: a general use case plus
 * Firebase, Google and Facebook wrappers. Only the Firebase and Google wrappers need the Context.
 */
package com.selrorex.app.di.module;

import android.content.Context;

import com.selrorex.app.model.analytics.FacebookAnalyticsUseCase;
import com.selrorex.app.model.analytics.FirebaseAnalyticsUseCase;
import com.selrorex.app.model.analytics.GoogleAnalyticsUseCase;
import com.selrorex.model.analytics.AnalyticsUseCase;
import com.selrorex.model.analytics.IAnalyticsUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AnalyticsModule {
    public AnalyticsModule(String appName, String deviceId) {
    }

    @Provides
    @Singleton
    public IAnalyticsUseCase provideAnalyticsUseCase() {
        return new AnalyticsUseCase();
    }

    @Provides
    @Singleton
    public FirebaseAnalyticsUseCase provideFirebaseAnalyticsUseCase(Context context) {
        return new FirebaseAnalyticsUseCase(context);
    }

    @Provides
    @Singleton
    public GoogleAnalyticsUseCase provideGoogleAnalyticsUseCase(Context context) {
        return new GoogleAnalyticsUseCase(context);
    }

    @Provides
    @Singleton
    public FacebookAnalyticsUseCase provideFacebookAnalyticsUseCase() {
        // No Context is needed here; the Facebook SDK receives one later through setApplicationId.
        return new FacebookAnalyticsUseCase();
    }
}
