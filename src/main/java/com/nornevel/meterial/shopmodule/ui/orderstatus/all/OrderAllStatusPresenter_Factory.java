/*
 * Builds an OrderAllStatusPresenter each time the dependency graph asks for one. get() takes one
 * value from each of the four providers and passes them to the constructor in the order activity,
 * user storage, request helper, HTTP client. It then runs the members injector on the new object
 * before returning it. The factory keeps no instance of its own, so any sharing comes from the
 * caller's scoping. create() is the static entry point that builds a factory from the same five
 * collaborators.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus.all;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OrderAllStatusPresenter_Factory implements Factory<OrderAllStatusPresenter> {
  private final MembersInjector<OrderAllStatusPresenter> membersInjector;

  private final Provider<Activity> contextProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public OrderAllStatusPresenter_Factory(
      MembersInjector<OrderAllStatusPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is stored
    // as is, and the failure shows up later inside get().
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
  public OrderAllStatusPresenter get() {
    OrderAllStatusPresenter instance =
        new OrderAllStatusPresenter(
            contextProvider.get(),
            userStorageProvider.get(),
            requestHelperProvider.get(),
            okHttpClientProvider.get());
    // Field and method injection happens after construction, so injected members are not yet set
    // while the constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderAllStatusPresenter> create(
      MembersInjector<OrderAllStatusPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new OrderAllStatusPresenter_Factory(
        membersInjector,
        contextProvider,
        userStorageProvider,
        requestHelperProvider,
        okHttpClientProvider);
  }
}
