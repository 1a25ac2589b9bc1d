/*
 * Wires SplashFragment with a SplashPresenter and a Context, and both come from the
 * ApplicationComponent's context. The context provider asks the component again on every get.
 * SplashPresenter_Factory builds a new presenter on each get, so every injection gets its own
 * presenter. Builder needs an ActivityModule and an ApplicationComponent, and SplashModule gets a
 * default.
 */
package com.nornevel.meterial.ui.main.splash;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.LazyFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashComponent {
  private Provider<Context> getContextProvider;
  private Provider<SplashPresenter> splashPresenterProvider;
  private MembersInjector<SplashFragment> splashFragmentMembersInjector;

  private DaggerSplashComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The component's context is requested on every get and is never cached. A null result throws
    // here.
    this.getContextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public Context get() {
        Context provided = applicationComponent.getContext();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // This must follow the context provider assignment, because its value is passed now. If it ran
    // first, the factory would hold null.
    this.splashPresenterProvider = SplashPresenter_Factory.create(MembersInjectors.<SplashPresenter>noOp(), getContextProvider);
    // The fragment and its presenter share the same context provider. The LazyFragment step passed
    // here does nothing.
    this.splashFragmentMembersInjector = SplashFragment_MembersInjector.create(MembersInjectors.<LazyFragment>noOp(), splashPresenterProvider, getContextProvider);
  }

  @Override
  public void inject(SplashFragment splashFragment) {
    // This is when the presenter is created and the component's context is first fetched.
    splashFragmentMembersInjector.injectMembers(splashFragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private SplashModule splashModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both required parts are checked, and the missing SplashModule is created.
     */
    public SplashComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSplashComponent(this);
    }

    /**
     * Null is refused at once, and a second call replaces the first module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder splashModule(SplashModule splashModule) {
      if (splashModule == null) {
        throw new NullPointerException("splashModule");
      }
      this.splashModule = splashModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
