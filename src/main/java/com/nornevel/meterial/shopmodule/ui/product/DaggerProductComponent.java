/*
 * Wires the product screen: the Builder gathers an ActivityModule and the ApplicationComponent,
 * build checks them, and initialize chains providers so that inject fills a ProductActivity with a
 * new ProductPresenter and a user storage. Calls go setters, then build, then inject. The Activity
 * is cached once per component, while the user storage, request helper and HTTP client come from
 * the ApplicationComponent on each use. The presenter factory is unscoped, so each inject builds a
 * fresh presenter.
 */
package com.nornevel.meterial.shopmodule.ui.product;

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

public final class DaggerProductComponent implements ProductComponent {
  private Provider<Activity> provideActivityProvider;
  private Provider<UserStorage> getUserStorageProvider;
  private Provider<RequestHelper> getRequestHelperProvider;
  private Provider<OkHttpClient> getOkHttpClientProvider;
  private Provider<ProductPresenter> productPresenterProvider;
  private MembersInjector<ProductActivity> productActivityMembersInjector;

  private DaggerProductComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // ScopedProvider keeps the first Activity the module returns, so all presenters of this
    // component share it.
    this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Each application-level dependency is fetched anew on every get; a null return throws here
    // instead of being handed on.
    this.getUserStorageProvider = new Factory<UserStorage>() {
      // Captured from the builder when initialize runs; later setter calls on the builder have no
      // effect on this component.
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
    // Built after its four inputs exist; the presenter's own member injection is a no-op.
    this.productPresenterProvider = ProductPresenter_Factory.create(MembersInjectors.<ProductPresenter>noOp(), provideActivityProvider, getUserStorageProvider, getRequestHelperProvider, getOkHttpClientProvider);
    // The activity gets the presenter and also a user storage taken from the same unscoped
    // provider the presenter uses; its BaseActivity part is a no-op.
    this.productActivityMembersInjector = ProductActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), productPresenterProvider, getUserStorageProvider);
  }

  @Override
  public void inject(ProductActivity productActivity) {
    productActivityMembersInjector.injectMembers(productActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ProductModule productModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * activityModule and applicationComponent are required; an unset ProductModule is made with
     * its default constructor.
     */
    public ProductComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (productModule == null) {
        this.productModule = new ProductModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerProductComponent(this);
    }

    /**
     * Setters reject null at once, naming the argument, and return the builder for chaining; the
     * last call wins.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder productModule(ProductModule productModule) {
      if (productModule == null) {
        throw new NullPointerException("productModule");
      }
      this.productModule = productModule;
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
