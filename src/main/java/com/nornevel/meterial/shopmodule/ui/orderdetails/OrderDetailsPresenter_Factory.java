/*
 * Builds OrderDetailsPresenter instances for dependency injection. Each get() call takes a fresh
 * value from each of the four providers, passes them to the injected constructor, then runs the
 * members injector on the new object before returning it. The factory holds only the providers,
 * never a built presenter, and create is a static shortcut for the constructor.
 */
package com.nornevel.meterial.shopmodule.ui.orderdetails;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  private final MembersInjector<OrderDetailsPresenter> membersInjector;
  private final Provider<Activity> contextProvider;
  private final Provider<UserStorage> userStorageProvider;
  private final Provider<RequestHelper> requestHelperProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public OrderDetailsPresenter_Factory(
      MembersInjector<OrderDetailsPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These asserts run only with Java assertions enabled; otherwise a null provider is stored and
    // the first get() throws a NullPointerException when it calls it.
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
  public OrderDetailsPresenter get() {
    OrderDetailsPresenter instance =
        new OrderDetailsPresenter(
            contextProvider.get(),
            userStorageProvider.get(),
            requestHelperProvider.get(),
            okHttpClientProvider.get());
    // Member injection runs after the constructor, so fields it fills are still unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderDetailsPresenter> create(
      MembersInjector<OrderDetailsPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new OrderDetailsPresenter_Factory(
        membersInjector,
        contextProvider,
        userStorageProvider,
        requestHelperProvider,
        okHttpClientProvider);
  }
}
