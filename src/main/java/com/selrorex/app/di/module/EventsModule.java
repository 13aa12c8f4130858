/*
 * Supplies one events use case per component, needing neither Context nor module state.
 */
package com.selrorex.app.di.module;

import com.selrorex.model.events.EventsUseCase;
import com.selrorex.model.events.IEventsUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class EventsModule {
    @Provides
    @Singleton
    public IEventsUseCase provideEventsUseCase() {
        return new EventsUseCase();
    }
}
