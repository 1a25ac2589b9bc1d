/*
 * Builds the object graph for MainRootActivity. Four providers fetch UserStorage, Context,
 * RequestHelper and OkHttpClient from the ApplicationComponent on every get. The presenter
 * provider is built from all four. The members injector gets the storage and presenter providers
 * and fills the activity when inject runs. Builder needs an ActivityModule and an
 * ApplicationComponent before build, and it creates a MainRootModule if none was given. No
 * provider here is wrapped in a scoping provider.
 */
package com.nornevel.meterial.ui.main;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerMainRootComponent implements MainRootComponent {
  private Provider<UserStorage> getUserStorageProvider;
  private Provider<Context> getContextProvider;
  private Provider<RequestHelper> getRequestHelperProvider;
  private Provider<OkHttpClient> getOkHttpClientProvider;
  private Provider<MainRootPresenter> mainRootPresenterProvider;
  private MembersInjector<MainRootActivity> mainRootActivityMembersInjector;

  private DaggerMainRootComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each anonymous Factory keeps the component reference it saw when it was created and asks the
    // component again on every get. A null answer becomes a NullPointerException at once instead
    // of reaching the presenter.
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
    // This must come after the four providers above, because it receives their current field
    // values. Moved earlier, it would be handed nulls.
    this.mainRootPresenterProvider = MainRootPresenter_Factory.create(MembersInjectors.<MainRootPresenter>noOp(), getContextProvider, getUserStorageProvider, getRequestHelperProvider, getOkHttpClientProvider);
    // The BaseActivity step passed here does nothing, so the activity receives only the storage
    // and presenter providers given alongside it.
    this.mainRootActivityMembersInjector = MainRootActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), getUserStorageProvider, mainRootPresenterProvider);
  }

  @Override
  public void inject(MainRootActivity mMainRootActivity) {
    // The ApplicationComponent is never queried during build. Its getters run only inside the
    // providers' get methods.
    mainRootActivityMembersInjector.injectMembers(mMainRootActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private MainRootModule mainRootModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The checks run in this order, so a builder that lacks both required parts reports
     * activityModule first. mainRootModule alone has a default.
     */
    public MainRootComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (mainRootModule == null) {
        this.mainRootModule = new MainRootModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerMainRootComponent(this);
    }

    /**
     * Null is rejected at once with the argument name as the message. A later call replaces an
     * earlier value, and returning this allows chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder mainRootModule(MainRootModule mainRootModule) {
      if (mainRootModule == null) {
        throw new NullPointerException("mainRootModule");
      }
      this.mainRootModule = mainRootModule;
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
