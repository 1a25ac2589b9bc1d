/*
 * Dagger factory that builds a new CartPresenter on each get call. It takes the activity, user
 * storage, request helper and HTTP client from their providers and passes them to the @Inject
 * constructor. It then runs the members injector on the new instance before returning it. create
 * is a static shortcut to the constructor.
 */
package com.nornevel.meterial.shopmodule.ui.cart;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CartPresenter_Factory implements Factory<CartPresenter> {
  private final MembersInjector<CartPresenter> membersInjector;

  private final Provider<Activity> contextProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public CartPresenter_Factory(
      MembersInjector<CartPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider is stored and fails with a NullPointerException on the first get.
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
  public CartPresenter get() {
    CartPresenter instance = new CartPresenter(
        contextProvider.get(),
        userStorageProvider.get(),
        requestHelperProvider.get(),
        okHttpClientProvider.get());
    // Members are injected after construction, so the constructor cannot rely on injected fields
    // or methods.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CartPresenter> create(
      MembersInjector<CartPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CartPresenter_Factory(
        membersInjector, contextProvider, userStorageProvider, requestHelperProvider, okHttpClientProvider);
  }
}
