/*
 * Fills the injected fields of an OrderWaitPayActivity. The base-activity injector runs first for
 * inherited fields, then each provider supplies the value stored in mOrderWaitPayPresenter and
 * mUserStorage. Instances are made through create, which takes the three dependencies and, with
 * assertions enabled, rejects nulls at construction.
 */
package com.nornevel.meterial.shopmodule.ui.waipay;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderWaitPayActivity_MembersInjector implements MembersInjector<OrderWaitPayActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<OrderWaitPayPresenter> mOrderWaitPayPresenterProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public OrderWaitPayActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<OrderWaitPayPresenter> mOrderWaitPayPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These checks run only when JVM assertions are enabled. Otherwise a null provider surfaces
    // later, at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mOrderWaitPayPresenterProvider != null;
    this.mOrderWaitPayPresenterProvider = mOrderWaitPayPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(OrderWaitPayActivity instance) {
    // A null target fails here with an explicit message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before this class's own, so BaseActivity's injected state is in
    // place first.
    supertypeInjector.injectMembers(instance);
    // Whether get returns a new or a shared instance depends on the provider's scope in the
    // component.
    instance.mOrderWaitPayPresenter = mOrderWaitPayPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<OrderWaitPayActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<OrderWaitPayPresenter> mOrderWaitPayPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new OrderWaitPayActivity_MembersInjector(
        supertypeInjector, mOrderWaitPayPresenterProvider, mUserStorageProvider);
  }
}
