/*
 * Wires the shop list screen. One provider is built per dependency, from the activity module and
 * the application component, and these are chained into a presenter factory. A members injector
 * then hands the presenter and the search storage to ShopListActivity. The builder must receive an
 * ActivityModule and an ApplicationComponent before build. A ShopListModule is created if none is
 * given, but initialize never reads it. After construction, inject is the only entry point.
 */
package com.nornevel.meterial.shopmodule.ui.shoplist;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.SearchStorage;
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

public final class DaggerShopListComponent implements ShopListComponent {
  private Provider<Activity> provideActivityProvider;
  private Provider<UserStorage> getUserStorageProvider;
  private Provider<RequestHelper> getRequestHelperProvider;
  private Provider<OkHttpClient> getOkHttpClientProvider;
  private Provider<SearchStorage> getSearchStorageProvider;
  private Provider<ShopListPresenter> shopListPresenterProvider;
  private MembersInjector<ShopListActivity> shopListActivityMembersInjector;

  private DaggerShopListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // ScopedProvider keeps the first Activity it produces, so everything in this component that
    // asks for the activity shares that one instance.
    this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Each anonymous factory captures the application component when initialize runs and asks it
    // again on every get. A null answer becomes a NullPointerException, so a missing application
    // binding fails at injection time rather than later inside the presenter.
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
    this.getSearchStorageProvider = new Factory<SearchStorage>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public SearchStorage get() {
        SearchStorage provided = applicationComponent.getSearchStorage();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The presenter gets a no-op members injector and is built from the activity, user storage,
    // request helper and HTTP client providers, in the order the factory takes them. Unlike the
    // activity provider, it is not wrapped in ScopedProvider.
    this.shopListPresenterProvider = ShopListPresenter_Factory.create(MembersInjectors.<ShopListPresenter>noOp(), provideActivityProvider, getUserStorageProvider, getRequestHelperProvider, getOkHttpClientProvider);
    // The no-op supertype injector leaves BaseActivity's fields untouched; only the presenter and
    // search storage fields of the activity are filled.
    this.shopListActivityMembersInjector = ShopListActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), shopListPresenterProvider, getSearchStorageProvider);
  }

  @Override
  public void inject(ShopListActivity shopListActivity) {
    shopListActivityMembersInjector.injectMembers(shopListActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ShopListModule shopListModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks run in this order, so a builder with neither required part set reports the activity
     * module first. The providers above dereference both required parts, while the module can be
     * made with no arguments.
     */
    public ShopListComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (shopListModule == null) {
        this.shopListModule = new ShopListModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerShopListComponent(this);
    }

    /**
     * Each setter rejects null at once and returns the builder for chaining. A second call
     * replaces the earlier value.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder shopListModule(ShopListModule shopListModule) {
      if (shopListModule == null) {
        throw new NullPointerException("shopListModule");
      }
      this.shopListModule = shopListModule;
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
