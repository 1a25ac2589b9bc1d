/*
 * Builds FilterPresenter objects for Dagger. Each get() takes a fresh value from each of the six
 * providers and passes them to the constructor in its declared order. It then runs the members
 * injector on the new instance before returning it. create is a static shorthand for the
 * constructor.
 */
package com.nornevel.meterial.shopmodule.ui.filter;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.cache.FilterCacheImpl;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.SearchStorage;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FilterPresenter_Factory implements Factory<FilterPresenter> {
  private final MembersInjector<FilterPresenter> membersInjector;

  private final Provider<Activity> contextProvider;

  private final Provider<SearchStorage> searchStorageProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<FilterCacheImpl> filterCacheProvider;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public FilterPresenter_Factory(
      MembersInjector<FilterPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<SearchStorage> searchStorageProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<FilterCacheImpl> filterCacheProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Java assert statements run only when assertions are enabled in the JVM; otherwise a null
    // provider is stored without complaint and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert searchStorageProvider != null;
    this.searchStorageProvider = searchStorageProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
    assert filterCacheProvider != null;
    this.filterCacheProvider = filterCacheProvider;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public FilterPresenter get() {
    // Argument order must match the FilterPresenter constructor: Activity, SearchStorage,
    // UserStorage, FilterCacheImpl, RequestHelper, OkHttpClient. Swapping two arguments of the
    // same type would compile but wire the wrong object.
    FilterPresenter instance =
        new FilterPresenter(
            contextProvider.get(),
            searchStorageProvider.get(),
            userStorageProvider.get(),
            filterCacheProvider.get(),
            requestHelperProvider.get(),
            okHttpClientProvider.get());
    // Member injection runs after construction, so any field or method injection declared in the
    // presenter's class hierarchy is done before the caller receives the instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Keeps no state of its own; each call wraps the given providers in a new factory.
   */
  public static Factory<FilterPresenter> create(
      MembersInjector<FilterPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<SearchStorage> searchStorageProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<FilterCacheImpl> filterCacheProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new FilterPresenter_Factory(
        membersInjector,
        contextProvider,
        searchStorageProvider,
        userStorageProvider,
        filterCacheProvider,
        requestHelperProvider,
        okHttpClientProvider);
  }
}
