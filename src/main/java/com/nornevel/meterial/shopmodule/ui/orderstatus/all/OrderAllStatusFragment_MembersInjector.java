/*
 * Fills the injected fields of an OrderAllStatusFragment from providers handed in once through
 * create or the constructor. injectMembers runs the LazyFragment injector first for the inherited
 * members. It then takes one presenter and one user storage from their providers and writes them
 * straight into the fragment's fields, so each call gets whatever its provider yields at that
 * moment.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus.all;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.LazyFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderAllStatusFragment_MembersInjector implements MembersInjector<OrderAllStatusFragment> {
  private final MembersInjector<LazyFragment> supertypeInjector;
  private final Provider<OrderAllStatusPresenter> mOrderAllStatusPresenterProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public OrderAllStatusFragment_MembersInjector(
      MembersInjector<LazyFragment> supertypeInjector,
      Provider<OrderAllStatusPresenter> mOrderAllStatusPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These asserts fire only when the JVM runs with assertions on; otherwise a null provider is
    // stored and fails at the first injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mOrderAllStatusPresenterProvider != null;
    this.mOrderAllStatusPresenterProvider = mOrderAllStatusPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(OrderAllStatusFragment instance) {
    if (instance == null) {
      // A null fragment fails here, before any member is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mOrderAllStatusPresenter = mOrderAllStatusPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<OrderAllStatusFragment> create(
      MembersInjector<LazyFragment> supertypeInjector,
      Provider<OrderAllStatusPresenter> mOrderAllStatusPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new OrderAllStatusFragment_MembersInjector(
        supertypeInjector, mOrderAllStatusPresenterProvider, mUserStorageProvider);
  }
}
