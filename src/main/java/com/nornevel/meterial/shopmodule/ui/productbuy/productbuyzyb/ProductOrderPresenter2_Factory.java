/*
 * Builds a new ProductOrderPresenter2 on every get() call. It reads the activity, user storage,
 * request helper and HTTP client from their providers, passes them to the @Inject constructor, and
 * then runs the members injector on the result. create is a static shortcut for the constructor.
 */
package com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProductOrderPresenter2_Factory implements Factory<ProductOrderPresenter2> {
  private final MembersInjector<ProductOrderPresenter2> membersInjector;
  private final Provider<Activity> contextProvider;
  private final Provider<UserStorage> userStorageProvider;
  private final Provider<RequestHelper> requestHelperProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProductOrderPresenter2_Factory(
      MembersInjector<ProductOrderPresenter2> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These checks run only with Java assertions enabled; otherwise a null provider fails at the
    // first get().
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
  public ProductOrderPresenter2 get() {
    ProductOrderPresenter2 instance =
        new ProductOrderPresenter2(
            contextProvider.get(),
            userStorageProvider.get(),
            requestHelperProvider.get(),
            okHttpClientProvider.get());
    // Field injection has to wait until the constructor has produced the instance, so any injected
    // fields are set only after the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProductOrderPresenter2> create(
      MembersInjector<ProductOrderPresenter2> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ProductOrderPresenter2_Factory(
        membersInjector,
        contextProvider,
        userStorageProvider,
        requestHelperProvider,
        okHttpClientProvider);
  }
}
