/*
 * Builds the object graph for the order status screen and its tabs from an ActivityModule and the
 * application's component. The builder checks its inputs, initialize wires the providers in
 * dependency order, and each inject call fills the fields of one screen or one tab. The Activity
 * comes from a scoped provider, so all objects made by one component share one Activity. The
 * presenters and the values taken from the application component are asked for again on every
 * injection.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule_ProvideActivityFactory;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.ui.LazyFragment;
import com.nornevel.meterial.shopmodule.ui.orderstatus.all.OrderAllStatusFragment;
import com.nornevel.meterial.shopmodule.ui.orderstatus.all.OrderAllStatusFragment_MembersInjector;
import com.nornevel.meterial.shopmodule.ui.orderstatus.all.OrderAllStatusPresenter;
import com.nornevel.meterial.shopmodule.ui.orderstatus.all.OrderAllStatusPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerOrderStatusComponent implements OrderStatusComponent {
  private Provider<Activity> provideActivityProvider;
  private Provider<UserStorage> getUserStorageProvider;
  private Provider<RequestHelper> getRequestHelperProvider;
  private Provider<OkHttpClient> getOkHttpClientProvider;
  private Provider<OrderStatusPresenter> orderStatusPresenterProvider;
  private Provider<OrderAllStatusPresenter> orderAllStatusPresenterProvider;
  private MembersInjector<OrderStatusActivity> orderStatusActivityMembersInjector;
  private MembersInjector<OrderAllStatusFragment> orderAllStatusFragmentMembersInjector;

  /**
   * Private, so only Builder.build creates a component, after its checks.
   */
  private DaggerOrderStatusComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // ScopedProvider caches the first Activity it gets, so every presenter made by this component
    // sees the same one.
    this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Each wrapper calls the application component on every get and turns a null result into a
    // NullPointerException, because these bindings are not marked nullable.
    this.getUserStorageProvider = new Factory<UserStorage>() {
      // Read from the builder once, when the wrapper is made.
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
    // Built after the four providers it takes. noOp means nothing is injected into the presenter
    // after construction. The provider is not wrapped in ScopedProvider, so each injection asks
    // the factory again.
    this.orderStatusPresenterProvider = OrderStatusPresenter_Factory.create(MembersInjectors.<OrderStatusPresenter>noOp(), provideActivityProvider, getUserStorageProvider, getRequestHelperProvider, getOkHttpClientProvider);
    this.orderAllStatusPresenterProvider = OrderAllStatusPresenter_Factory.create(MembersInjectors.<OrderAllStatusPresenter>noOp(), provideActivityProvider, getUserStorageProvider, getRequestHelperProvider, getOkHttpClientProvider);
    // The members injectors come last because they take the presenter providers. noOp for
    // BaseActivity and LazyFragment means this component fills no base-class fields.
    this.orderStatusActivityMembersInjector = OrderStatusActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), orderStatusPresenterProvider, getUserStorageProvider);
    this.orderAllStatusFragmentMembersInjector = OrderAllStatusFragment_MembersInjector.create(MembersInjectors.<LazyFragment>noOp(), orderAllStatusPresenterProvider, getUserStorageProvider);
  }

  @Override
  public void inject(OrderStatusActivity activity) {
    orderStatusActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderAllStatusFragment fragment) {
    orderAllStatusFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private OrderStatusModule orderStatusModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * activityModule and applicationComponent are required and throw IllegalStateException when
     * missing. orderStatusModule is made with its default constructor when it was not set.
     */
    public OrderStatusComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (orderStatusModule == null) {
        this.orderStatusModule = new OrderStatusModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerOrderStatusComponent(this);
    }

    /**
     * Each setter rejects null at once, so the checks in build only catch a setter that was never
     * called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder orderStatusModule(OrderStatusModule orderStatusModule) {
      if (orderStatusModule == null) {
        throw new NullPointerException("orderStatusModule");
      }
      this.orderStatusModule = orderStatusModule;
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
