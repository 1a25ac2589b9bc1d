/*
 * Fills the injected fields of an OrderStatusFragment. The base LazyFragment injector runs first,
 * then the presenter and the user storage are each taken from their Provider at the moment of
 * injection, not when this injector is built. The static create method takes the same three inputs
 * as the constructor.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatu;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.LazyFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStatusFragment_MembersInjector implements MembersInjector<OrderStatusFragment> {
  private final MembersInjector<LazyFragment> supertypeInjector;
  private final Provider<OrderListPresenter> mOrderListPresenterProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public OrderStatusFragment_MembersInjector(
      MembersInjector<LazyFragment> supertypeInjector,
      Provider<OrderListPresenter> mOrderListPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mOrderListPresenterProvider != null;
    this.mOrderListPresenterProvider = mOrderListPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(OrderStatusFragment instance) {
    // A null target fails with NullPointerException before any provider is asked, so nothing is
    // built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields come first, so the subclass fields are set on an instance whose base is
    // already filled.
    supertypeInjector.injectMembers(instance);
    instance.mOrderListPresenter = mOrderListPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<OrderStatusFragment> create(
      MembersInjector<LazyFragment> supertypeInjector,
      Provider<OrderListPresenter> mOrderListPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new OrderStatusFragment_MembersInjector(
        supertypeInjector, mOrderListPresenterProvider, mUserStorageProvider);
  }
}
