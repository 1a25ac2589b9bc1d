/*
 * Builds CategoryPresenter instances for the injection graph. Each get asks all five providers for
 * their current values and passes them to the constructor in its parameter order. It then runs the
 * members injector on the new object. Nothing is cached, so every call returns a new presenter.
 * DaggerCategoryComponent passes a no-op members injector, so there the constructor alone sets the
 * presenter up.
 */
package com.nornevel.meterial.shopmodule.ui.category;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.cache.CategoryCacheImpl;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("all")
public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final MembersInjector<CategoryPresenter> membersInjector;

  private final Provider<Activity> contextProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CategoryCacheImpl> categoryCacheProvider;

  public CategoryPresenter_Factory(
      MembersInjector<CategoryPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CategoryCacheImpl> categoryCacheProvider) {
    // These asserts only check when assertions are enabled; with them off, a null provider passes
    // here and fails later, on the first get.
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
    assert categoryCacheProvider != null;
    this.categoryCacheProvider = categoryCacheProvider;
  }

  @Override
  public CategoryPresenter get() {
    CategoryPresenter instance =
        new CategoryPresenter(
            contextProvider.get(),
            userStorageProvider.get(),
            requestHelperProvider.get(),
            okHttpClientProvider.get(),
            categoryCacheProvider.get());
    // Members injection runs after construction, so injected fields can rely on the constructor
    // having run; the presenter is handed to the caller, not kept.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point used by the component; it does the same as calling the constructor.
   */
  public static Factory<CategoryPresenter> create(
      MembersInjector<CategoryPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CategoryCacheImpl> categoryCacheProvider) {
    return new CategoryPresenter_Factory(
        membersInjector,
        contextProvider,
        userStorageProvider,
        requestHelperProvider,
        okHttpClientProvider,
        categoryCacheProvider);
  }
}
