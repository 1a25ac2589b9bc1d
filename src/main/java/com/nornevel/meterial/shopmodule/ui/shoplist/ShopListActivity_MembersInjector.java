/*
 * Fills ShopListActivity's two injected fields from providers. The supertype injector runs first
 * for BaseActivity. Then the presenter and the search storage are fetched and assigned straight to
 * the activity's package-visible fields, on every injectMembers call. The constructor's asserts
 * check for null providers only when assertions are enabled. A null activity always fails with
 * NullPointerException in injectMembers.
 */
package com.nornevel.meterial.shopmodule.ui.shoplist;

import com.nornevel.meterial.publiclibrary.components.storage.SearchStorage;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopListActivity_MembersInjector implements MembersInjector<ShopListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ShopListPresenter> mShopListPresenterProvider;
  private final Provider<SearchStorage> mSearchStorageProvider;

  public ShopListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ShopListPresenter> mShopListPresenterProvider,
      Provider<SearchStorage> mSearchStorageProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mShopListPresenterProvider != null;
    this.mShopListPresenterProvider = mShopListPresenterProvider;
    assert mSearchStorageProvider != null;
    this.mSearchStorageProvider = mSearchStorageProvider;
  }

  @Override
  public void injectMembers(ShopListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before this class's own two fields.
    supertypeInjector.injectMembers(instance);
    instance.mShopListPresenter = mShopListPresenterProvider.get();
    instance.mSearchStorage = mSearchStorageProvider.get();
  }

  /**
   * Static entry used by DaggerShopListComponent; it only forwards its arguments to the
   * constructor.
   */
  public static MembersInjector<ShopListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ShopListPresenter> mShopListPresenterProvider,
      Provider<SearchStorage> mSearchStorageProvider) {
    return new ShopListActivity_MembersInjector(
        supertypeInjector, mShopListPresenterProvider, mSearchStorageProvider);
  }
}
