/*
 * Builds the home search screen's graph. A context, user storage, request helper and HTTP client
 * are all forwarded from the application component and passed to the HomeSearchPresenter factory,
 * whose provider goes to the activity injector. The builder will not build without an activity
 * module and an application component, and creates a HomeSearchModule when none was set. No
 * provider here caches, so each request goes back to the application component.
 */
package com.nornevel.meterial.homemodule.ui.homeseach;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerHomeSearchComponent implements HomeSearchComponent {
  /**
   * These fields are set once in initialize, in dependency order, and only read by inject after
   * that.
   */
  private Provider<Context> getContextProvider;
  private Provider<UserStorage> getUserStorageProvider;
  private Provider<RequestHelper> getRequestHelperProvider;
  private Provider<OkHttpClient> getOkHttpClientProvider;
  private Provider<HomeSearchPresenter> homeSearchPresenterProvider;
  private MembersInjector<HomeSearchActivity> homeSearchActivityMembersInjector;

  private DaggerHomeSearchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * This covers the raw MembersInjector casts used for the no-op injectors.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getContextProvider = new Factory<Context>() {
      // The component is captured when the factory is created, so reassigning the builder's
      // component after build changes nothing.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public Context get() {
        // The context comes from the application component, not from the activity module.
        Context provided = applicationComponent.getContext();
        // A null from the component throws here instead of being injected.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getUserStorageProvider = new Factory<UserStorage>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public UserStorage get() {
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
    // Every provider must already be assigned, since Java passes the fields' current values; a
    // later assignment would not reach the factory.
    this.homeSearchPresenterProvider = HomeSearchPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), getContextProvider, getUserStorageProvider, getRequestHelperProvider, getOkHttpClientProvider);
    // The no-op supertype injector adds nothing beyond what this injector sets itself.
    this.homeSearchActivityMembersInjector = HomeSearchActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), homeSearchPresenterProvider);
  }

  @Override
  public void inject(HomeSearchActivity homeSearchActivity) {
    // This must run before the activity touches its presenter.
    homeSearchActivityMembersInjector.injectMembers(homeSearchActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;
    private ActivityModule activityModule;
    private HomeSearchModule homeSearchModule;

    private Builder() {
    }

    /**
     * The checks run in this order: the activity module, then the search module default, then the
     * application component.
     */
    public HomeSearchComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (homeSearchModule == null) {
        this.homeSearchModule = new HomeSearchModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerHomeSearchComponent(this);
    }

    /**
     * A null argument is rejected at once with the argument's name.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder homeSearchModule(HomeSearchModule homeSearchModule) {
      if (homeSearchModule == null) {
        throw new NullPointerException("homeSearchModule");
      }
      this.homeSearchModule = homeSearchModule;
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
