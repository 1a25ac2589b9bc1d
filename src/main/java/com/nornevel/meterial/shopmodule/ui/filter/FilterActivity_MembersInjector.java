/*
 * Fills a FilterActivity's dependency fields for Dagger. The constructor and create only store the
 * four providers, and nothing is fetched until injectMembers runs. That method first lets the
 * BaseActivity injector fill the inherited fields. It then calls get on each provider and writes
 * the presenter, search storage and filter cache straight into the activity.
 */
package com.nornevel.meterial.shopmodule.ui.filter;

import com.nornevel.meterial.publiclibrary.cache.FilterCacheImpl;
import com.nornevel.meterial.publiclibrary.components.storage.SearchStorage;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  /**
   * Handles the fields FilterActivity inherits from BaseActivity; it must run before this class
   * sets its own fields.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<FilterPresenter> mFilterPresenterProvider;
  private final Provider<SearchStorage> mSearchStorageProvider;
  private final Provider<FilterCacheImpl> mFilterCacheProvider;

  public FilterActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FilterPresenter> mFilterPresenterProvider,
      Provider<SearchStorage> mSearchStorageProvider,
      Provider<FilterCacheImpl> mFilterCacheProvider) {
    // These asserts only act when the JVM runs with assertions enabled; otherwise a null provider
    // is kept, and the failure appears later at injection time as a NullPointerException.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mFilterPresenterProvider != null;
    this.mFilterPresenterProvider = mFilterPresenterProvider;
    assert mSearchStorageProvider != null;
    this.mSearchStorageProvider = mSearchStorageProvider;
    assert mFilterCacheProvider != null;
    this.mFilterCacheProvider = mFilterCacheProvider;
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    // A null activity is rejected before any provider is asked, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields come first, so the base class is ready before this class's own fields are
    // set.
    supertypeInjector.injectMembers(instance);
    // These are direct field writes from this package, so the three fields cannot be private in
    // FilterActivity.
    instance.mFilterPresenter = mFilterPresenterProvider.get();
    instance.mSearchStorage = mSearchStorageProvider.get();
    instance.mFilterCache = mFilterCacheProvider.get();
  }

  public static MembersInjector<FilterActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FilterPresenter> mFilterPresenterProvider,
      Provider<SearchStorage> mSearchStorageProvider,
      Provider<FilterCacheImpl> mFilterCacheProvider) {
    return new FilterActivity_MembersInjector(
        supertypeInjector, mFilterPresenterProvider, mSearchStorageProvider, mFilterCacheProvider);
  }
}
