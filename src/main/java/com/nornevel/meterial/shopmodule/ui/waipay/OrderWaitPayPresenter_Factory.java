/*
 * Dagger factory for OrderWaitPayPresenter. get() takes a fresh value from each of the four
 * providers for the constructor, then runs the members injector on the new instance before
 * returning it. Fields set by injection are therefore filled only after construction.
 */
package com.nornevel.meterial.shopmodule.ui.waipay;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OrderWaitPayPresenter_Factory implements Factory<OrderWaitPayPresenter> {
  private final MembersInjector<OrderWaitPayPresenter> membersInjector;

  private final Provider<Activity> contextProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public OrderWaitPayPresenter_Factory(
      MembersInjector<OrderWaitPayPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails only when get() calls it.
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
  public OrderWaitPayPresenter get() {
    OrderWaitPayPresenter instance =
        new OrderWaitPayPresenter(
            contextProvider.get(),
            userStorageProvider.get(),
            requestHelperProvider.get(),
            okHttpClientProvider.get());
    // Injection follows construction, so the constructor cannot rely on fields the injector sets.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor and returns the result as a Factory.
   */
  public static Factory<OrderWaitPayPresenter> create(
      MembersInjector<OrderWaitPayPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new OrderWaitPayPresenter_Factory(
        membersInjector,
        contextProvider,
        userStorageProvider,
        requestHelperProvider,
        okHttpClientProvider);
  }
}
