/*
 * Builds the home position screen's graph. The activity comes from the ActivityModule through a
 * scoped provider, and the other three dependencies come from the application component. All four
 * feed the HomePositionPresenter factory, whose provider goes to the activity injector. The
 * builder requires the activity module and the application component, and makes a
 * HomePositionModule itself when none is given. Only the activity is cached; every other
 * dependency is asked for again on each use.
 */
package com.nornevel.meterial.homemodule.ui.homeposition;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule_ProvideActivityFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerHomePositionComponent implements HomePositionComponent {
  private Provider<Activity> provideActivityProvider;
  private Provider<UserStorage> getUserStorageProvider;
  private Provider<RequestHelper> getRequestHelperProvider;
  private Provider<OkHttpClient> getOkHttpClientProvider;
  private Provider<HomePositionPresenter> homePositionPresenterProvider;
  private MembersInjector<HomePositionActivity> homePositionActivityMembersInjector;

  private DaggerHomePositionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // ScopedProvider keeps the first activity it gets, so every presenter built by this component
    // shares one activity instance for the component's life.
    this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.getUserStorageProvider = new Factory<UserStorage>() {
      // The component is copied when the factory is made, so later builder changes do not reach
      // it.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public UserStorage get() {
        // The component is queried on every get, and a null answer becomes a NullPointerException.
        UserStorage provided = applicationComponent.getUserStorage();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getRequestHelperProvider = new Factory<RequestHelper>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public RequestHelper get() {
        RequestHelper provided = applicationComponent.getRequestHelper();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getOkHttpClientProvider = new Factory<OkHttpClient>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public OkHttpClient get() {
        OkHttpClient provided = applicationComponent.getOkHttpClient();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The providers above must be set first, because Java passes their current values and one
    // still null would be handed over as null.
    this.homePositionPresenterProvider = HomePositionPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideActivityProvider, getUserStorageProvider, getRequestHelperProvider, getOkHttpClientProvider);
    // The raw cast of the no-op injector is why initialize suppresses unchecked warnings.
    this.homePositionActivityMembersInjector = HomePositionActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), homePositionPresenterProvider);
  }

  @Override
  public void inject(HomePositionActivity homePositionActivity) {
    // Call this before the activity reads its injected presenter.
    homePositionActivityMembersInjector.injectMembers(homePositionActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;
    private ActivityModule activityModule;
    private HomePositionModule homePositionModule;

    private Builder() {
    }

    public HomePositionComponent build() {
      // The activity module is mandatory here because the activity provider reads it.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // Only the position module gets a default; a missing application component still fails
      // below.
      if (homePositionModule == null) {
        this.homePositionModule = new HomePositionModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerHomePositionComponent(this);
    }

    /**
     * A null argument fails at once, naming the setter, so the checks in build only catch setters
     * that were never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder homePositionModule(HomePositionModule homePositionModule) {
      if (homePositionModule == null) {
        throw new NullPointerException("homePositionModule");
      }
      this.homePositionModule = homePositionModule;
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
