/*
 * Wires the second product-order screen: the Builder collects an ActivityModule and the
 * ApplicationComponent, build verifies them, and initialize links providers so that inject gives a
 * ProductOrderActivity2 a new ProductOrderPresenter2 and a user storage. Setters must come first,
 * then build, then inject. Only the Activity provider is scoped and caches its first value. The
 * user storage, request helper and HTTP client are fetched from the ApplicationComponent on every
 * use, and each inject also makes a fresh presenter.
 */
package com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb;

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

public final class DaggerProductOrderComponent2 implements ProductOrderComponent2 {
  private Provider<Activity> provideActivityProvider;
  private Provider<UserStorage> getUserStorageProvider;
  private Provider<RequestHelper> getRequestHelperProvider;
  private Provider<OkHttpClient> getOkHttpClientProvider;
  private Provider<ProductOrderPresenter2> productOrderPresenter2Provider;
  private MembersInjector<ProductOrderActivity2> productOrderActivity2MembersInjector;

  private DaggerProductOrderComponent2(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // ScopedProvider remembers the Activity from the first get, so every presenter built here
    // receives the same one.
    this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Nothing is cached: each get calls the ApplicationComponent again, and a null result throws
    // immediately rather than reaching the presenter.
    this.getUserStorageProvider = new Factory<UserStorage>() {
      // Copied from the builder when initialize runs, so changing the builder afterwards doesn't
      // affect this component.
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
    // Needs the four providers above and is itself needed by the activity injector below, which
    // fixes this order; the presenter gets no member injection.
    this.productOrderPresenter2Provider = ProductOrderPresenter2_Factory.create(MembersInjectors.<ProductOrderPresenter2>noOp(), provideActivityProvider, getUserStorageProvider, getRequestHelperProvider, getOkHttpClientProvider);
    // The activity receives the presenter plus a user storage from the same provider the presenter
    // uses; the BaseActivity members are left to a no-op injector.
    this.productOrderActivity2MembersInjector = ProductOrderActivity2_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), productOrderPresenter2Provider, getUserStorageProvider);
  }

  @Override
  public void inject(ProductOrderActivity2 poActivity) {
    productOrderActivity2MembersInjector.injectMembers(poActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ProductOrderModule2 productOrderModule2;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws if activityModule or applicationComponent was never set; a missing
     * ProductOrderModule2 is created with its default constructor.
     */
    public ProductOrderComponent2 build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (productOrderModule2 == null) {
        this.productOrderModule2 = new ProductOrderModule2();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerProductOrderComponent2(this);
    }

    /**
     * Null arguments fail at once with the argument's name; each setter returns the builder so
     * calls chain, and the last value set wins.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder productOrderModule2(ProductOrderModule2 productOrderModule2) {
      if (productOrderModule2 == null) {
        throw new NullPointerException("productOrderModule2");
      }
      this.productOrderModule2 = productOrderModule2;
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
