/*
 * Wires MainFragment with a MainPresenter, UserStorage and Context. The Activity comes from the
 * ActivityModule, and both the Activity and the presenter are held by a ScopedProvider. Every
 * request through one component instance therefore shares one Activity and one presenter.
 * UserStorage and Context are fetched from the ApplicationComponent on each get. Builder needs an
 * ActivityModule and an ApplicationComponent, and MainModule gets a default.
 */
package com.nornevel.meterial.ui.main.main;

import android.app.Activity;
import android.content.Context;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule_ProvideActivityFactory;
import com.nornevel.meterial.publiclibrary.ui.LazyFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  private Provider<Activity> provideActivityProvider;
  private Provider<UserStorage> getUserStorageProvider;
  private Provider<MainPresenter> mainPresenterProvider;
  private Provider<Context> getContextProvider;
  private MembersInjector<MainFragment> mainFragmentMembersInjector;

  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // This is the one place the activityModule is read, and build has already made sure it is not
    // null.
    this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.getUserStorageProvider = new Factory<UserStorage>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public UserStorage get() {
        UserStorage provided = applicationComponent.getUserStorage();
        // A null from the ApplicationComponent fails here rather than later inside the presenter
        // or fragment.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // This needs the activity and storage providers already assigned, since their values are
    // passed now. Because the presenter is scoped, repeated injections from the same component
    // share one presenter.
    this.mainPresenterProvider = ScopedProvider.create(MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), provideActivityProvider, getUserStorageProvider));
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
    // This comes last because it uses the presenter and context providers assigned above.
    this.mainFragmentMembersInjector = MainFragment_MembersInjector.create(MembersInjectors.<LazyFragment>noOp(), mainPresenterProvider, getUserStorageProvider, getContextProvider);
  }

  @Override
  public void inject(MainFragment mainFragment) {
    mainFragmentMembersInjector.injectMembers(mainFragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private MainModule mainModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * activityModule is checked first, then MainModule gets its default, then applicationComponent
     * is checked.
     */
    public MainComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * Null is rejected at once, and a repeated call overwrites the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      if (mainModule == null) {
        throw new NullPointerException("mainModule");
      }
      this.mainModule = mainModule;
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
