/*
 * Fills the injected fields of a ProductOrderActivity2 in a fixed order. The BaseActivity injector
 * runs first, then the presenter and user storage fields are set from their providers. Each field
 * is read from its provider on every injectMembers call, so whether activities share a presenter
 * depends on the provider passed in.
 */
package com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductOrderActivity2_MembersInjector
    implements MembersInjector<ProductOrderActivity2> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ProductOrderPresenter2> mProductOrderPresenterProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public ProductOrderActivity2_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ProductOrderPresenter2> mProductOrderPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mProductOrderPresenterProvider != null;
    this.mProductOrderPresenterProvider = mProductOrderPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(ProductOrderActivity2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled before this class's own fields, so they are already set by the
    // time the presenter and storage are assigned.
    supertypeInjector.injectMembers(instance);
    instance.mProductOrderPresenter = mProductOrderPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<ProductOrderActivity2> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ProductOrderPresenter2> mProductOrderPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new ProductOrderActivity2_MembersInjector(
        supertypeInjector, mProductOrderPresenterProvider, mUserStorageProvider);
  }
}
