/*
 * Injects MainTrialFragment with a presenter made from the router held by the module and five use
 * cases plus the VPN state presenter taken from the app component. The provider calls the module
 * on every get, so presenters are not shared between gets, while the use cases passed into each
 * are the app-wide instances.
 */
package com.selrorex.app.di.component;

import com.selrorex.app.di.module.MainTrialViewModule;
import com.selrorex.app.view.MainTrialFragment;
import com.selrorex.app.view.MainTrialFragment_MembersInjector;
import com.selrorex.presenter.IMainTrialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Written by hand in the form Dagger generates for MainTrialViewComponent.
 */
public final class DaggerMainTrialViewComponent implements MainTrialViewComponent {
  private MembersInjector<MainTrialFragment> mainTrialFragmentMembersInjector;

  private DaggerMainTrialViewComponent(final Builder builder) {
    final ApplicationComponent app = builder.applicationComponent;
    final MainTrialViewModule module = builder.mainTrialViewModule;
    // The anonymous provider captures app and module, so both must be set on the builder before
    // build or get will fail with a NullPointerException.
    this.mainTrialFragmentMembersInjector = MainTrialFragment_MembersInjector.create(new Provider<IMainTrialPresenter>() {
      @Override
      public IMainTrialPresenter get() {
        // Arguments follow the parameter order of provideMainTrialPresenter.
        return module.provideMainTrialPresenter(app.getClientUseCase(), app.getApplicationUseCase(),
            app.getConfigUseCase(), app.getAdsUseCase(), app.getUserUseCase(), app.getVpnStatePresenter());
      }
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MainTrialFragment fragment) {
    mainTrialFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MainTrialViewModule mainTrialViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public MainTrialViewComponent build() {
      return new DaggerMainTrialViewComponent(this);
    }

    public Builder mainTrialViewModule(MainTrialViewModule mainTrialViewModule) {
      this.mainTrialViewModule = mainTrialViewModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
