/*
 * Builds OrderStatusPresenter instances for dependency injection. Each get() call pulls a fresh
 * value from each of the four providers, constructs a new presenter, and then runs the members
 * injector so that field injection completes before the instance is returned. create is a static
 * shortcut for the constructor.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OrderStatusPresenter_Factory implements Factory<OrderStatusPresenter> {
  /**
   * Applies field and method injection to the presenter after construction.
   */
  private final MembersInjector<OrderStatusPresenter> membersInjector;

  private final Provider<Activity> contextProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public OrderStatusPresenter_Factory(
      MembersInjector<OrderStatusPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These null checks run only when Java assertions are enabled; otherwise null providers are
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OrderStatusPresenter get() {
    // The providers are called in constructor-argument order on every get(), so each presenter
    // gets whatever its providers return at that moment.
    OrderStatusPresenter instance =
        new OrderStatusPresenter(
            contextProvider.get(),
            userStorageProvider.get(),
            requestHelperProvider.get(),
            okHttpClientProvider.get());
    // Must run after construction, because the base presenter's injected members are only filled
    // in here.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderStatusPresenter> create(
      MembersInjector<OrderStatusPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new OrderStatusPresenter_Factory(
        membersInjector,
        contextProvider,
        userStorageProvider,
        requestHelperProvider,
        okHttpClientProvider);
  }
}
