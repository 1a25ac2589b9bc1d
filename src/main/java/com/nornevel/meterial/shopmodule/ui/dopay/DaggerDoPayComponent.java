/*
 * Wires the payment screen's graph like the category component, but without a cache. The builder
 * must carry ActivityModule and ApplicationComponent; initialize turns them into providers, and
 * inject hands DoPayActivity to its members injector. The Activity provider is scoped to this
 * component, while UserStorage, RequestHelper and OkHttpClient are looked up on
 * ApplicationComponent on each request. Both the presenter provider and the UserStorage provider
 * feed the activity's injector.
 */
package com.nornevel.meterial.shopmodule.ui.dopay;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule_ProvideActivityFactory;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerDoPayComponent implements DoPayComponent {
  private Provider<Activity> provideActivityProvider;
  private Provider<UserStorage> getUserStorageProvider;
  private Provider<RequestHelper> getRequestHelperProvider;
  private Provider<OkHttpClient> getOkHttpClientProvider;
  private Provider<DoPayPresenter> doPayPresenterProvider;
  private MembersInjector<DoPayActivity> doPayActivityMembersInjector;

  private DaggerDoPayComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The first Activity obtained is kept and reused for every later get within this component
    // instance.
    this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.getUserStorageProvider = new Factory<UserStorage>() {
      // Captured once from the builder; each get asks ApplicationComponent again.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public UserStorage get() {
        UserStorage provided = applicationComponent.getUserStorage();
        // Turns a null from ApplicationComponent into an immediate NullPointerException during
        // injection.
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
    // Built after the Activity provider and its three application-level providers because it reads
    // those fields here; this component applies no members injection to DoPayPresenter.
    this.doPayPresenterProvider = DoPayPresenter_Factory.create(MembersInjectors.<DoPayPresenter>noOp(), provideActivityProvider, getUserStorageProvider, getRequestHelperProvider, getOkHttpClientProvider);
    // The same UserStorage provider goes to both the presenter factory and the activity injector,
    // so each of them asks ApplicationComponent for it separately.
    this.doPayActivityMembersInjector = DoPayActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), doPayPresenterProvider, getUserStorageProvider);
  }

  @Override
  public void inject(DoPayActivity mainActivity) {
    // Delegates to the members injector, which fills the activity's injected fields from the
    // providers above.
    doPayActivityMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private DoPayModule doPayModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException if activityModule or applicationComponent was never set;
     * doPayModule falls back to a new DoPayModule.
     */
    public DoPayComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (doPayModule == null) {
        this.doPayModule = new DoPayModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerDoPayComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Optional, since build supplies a default when this is never called; a null argument still
     * throws NullPointerException.
     */
    public Builder doPayModule(DoPayModule doPayModule) {
      if (doPayModule == null) {
        throw new NullPointerException("doPayModule");
      }
      this.doPayModule = doPayModule;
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
