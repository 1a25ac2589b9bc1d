/*
 * Fills the injected fields of an OrderStatusActivity. The BaseActivity injector runs first, then
 * the presenter and the user storage are taken from their Provider at the moment of injection. The
 * static create method takes the same three inputs as the constructor, and the component builds
 * one instance of this injector.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStatusActivity_MembersInjector implements MembersInjector<OrderStatusActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<OrderStatusPresenter> mOrderStatusPresenterProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public OrderStatusActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<OrderStatusPresenter> mOrderStatusPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mOrderStatusPresenterProvider != null;
    this.mOrderStatusPresenterProvider = mOrderStatusPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(OrderStatusActivity instance) {
    // A null target fails with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields come first, so the activity's own fields are set on an instance whose base
    // is already filled.
    supertypeInjector.injectMembers(instance);
    instance.mOrderStatusPresenter = mOrderStatusPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<OrderStatusActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<OrderStatusPresenter> mOrderStatusPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new OrderStatusActivity_MembersInjector(
        supertypeInjector, mOrderStatusPresenterProvider, mUserStorageProvider);
  }
}
