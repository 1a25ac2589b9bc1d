/*
 * Dagger factory that builds a new ShopListPresenter on each get call. It takes the activity, user
 * storage, request helper and HTTP client from their providers and passes them to the @Inject
 * constructor. It then runs membersInjector on the new instance, so any injected fields or methods
 * are filled in after construction. create builds the same factory as the public constructor does.
 */
package com.nornevel.meterial.shopmodule.ui.shoplist;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ShopListPresenter_Factory implements Factory<ShopListPresenter> {
  private final MembersInjector<ShopListPresenter> membersInjector;
  private final Provider<Activity> contextProvider;
  private final Provider<UserStorage> userStorageProvider;
  private final Provider<RequestHelper> requestHelperProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ShopListPresenter_Factory(
      MembersInjector<ShopListPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These checks run only when Java assertions are enabled; otherwise each provider is stored as
    // given.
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

  /**
   * Each call queries every provider again and returns a new presenter.
   */
  @Override
  public ShopListPresenter get() {
    ShopListPresenter instance =
        new ShopListPresenter(
            contextProvider.get(),
            userStorageProvider.get(),
            requestHelperProvider.get(),
            okHttpClientProvider.get());
    // Member injection runs after the constructor, so injected members are still unset while the
    // constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShopListPresenter> create(
      MembersInjector<ShopListPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ShopListPresenter_Factory(
        membersInjector,
        contextProvider,
        userStorageProvider,
        requestHelperProvider,
        okHttpClientProvider);
  }
}
