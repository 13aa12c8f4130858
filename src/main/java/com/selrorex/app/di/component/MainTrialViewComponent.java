/*
 * Fragment-level component depending on ApplicationComponent; MainTrialPresenter draws on the
 * app's shared use cases through it.
 */
package com.selrorex.app.di.component;

import com.selrorex.app.di.module.MainTrialViewModule;
import com.selrorex.app.view.MainTrialFragment;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = MainTrialViewModule.class)
public interface MainTrialViewComponent {
    void inject(MainTrialFragment fragment);
}
