/*
 * Builds the home tab's graph. The activity comes from the HomeModule set on the builder, while
 * the user storage, request helper and HTTP client come from the application component. These four
 * feed a HomePresenter factory, and the fragment injector stores that factory's result in
 * HomeFragment. This builder takes no activity module and has no default module, so both the home
 * module and the application component must be given. No provider caches, so each inject call
 * builds a new presenter and asks the module for the activity again.
 */
package com.nornevel.meterial.homemodule.ui.home;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<Activity> providerActivityProvider;
  private Provider<UserStorage> getUserStorageProvider;
  private Provider<RequestHelper> getRequestHelperProvider;
  private Provider<OkHttpClient> getOkHttpClientProvider;
  private Provider<HomePresenter> homePresenterProvider;
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This reads builder.homeModule as it is now; build has already checked that it is set.
    this.providerActivityProvider = HomeModule_ProviderActivityFactory.create(builder.homeModule);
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
    // The activity provider comes first, matching HomePresenter's constructor order of activity,
    // storage, helper and client.
    this.homePresenterProvider = HomePresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), providerActivityProvider, getUserStorageProvider, getRequestHelperProvider, getOkHttpClientProvider);
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), homePresenterProvider);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    // Each call reaches HomePresenter_Factory.get, which constructs a new HomePresenter, so
    // injecting the same fragment twice replaces its presenter.
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;
    private HomeModule homeModule;

    private Builder() {
    }

    public HomeComponent build() {
      // Unlike the optional modules of the other components, homeModule has no default, because
      // the activity provider reads it.
      if (homeModule == null) {
        throw new IllegalStateException("homeModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      if (homeModule == null) {
        throw new NullPointerException("homeModule");
      }
      this.homeModule = homeModule;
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
