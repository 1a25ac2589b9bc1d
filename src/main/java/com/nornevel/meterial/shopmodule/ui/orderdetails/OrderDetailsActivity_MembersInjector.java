/*
 * Fills OrderDetailsActivity's injected fields. injectMembers first runs the BaseActivity
 * injector, then takes one presenter and one UserStorage from their providers and assigns them to
 * the activity's fields. The constructor and create take the same three dependencies.
 */
package com.nornevel.meterial.shopmodule.ui.orderdetails;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsActivity_MembersInjector
    implements MembersInjector<OrderDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<OrderDetailsPresenter> mOrderWaitPayPresenterProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public OrderDetailsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<OrderDetailsPresenter> mOrderWaitPayPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These asserts reject null dependencies only when JVM assertions are enabled; otherwise a
    // null provider fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mOrderWaitPayPresenterProvider != null;
    this.mOrderWaitPayPresenterProvider = mOrderWaitPayPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(OrderDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether a second injection yields the same
    // presenter depends on the provider's scope.
    instance.mOrderWaitPayPresenter = mOrderWaitPayPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<OrderDetailsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<OrderDetailsPresenter> mOrderWaitPayPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new OrderDetailsActivity_MembersInjector(
        supertypeInjector, mOrderWaitPayPresenterProvider, mUserStorageProvider);
  }
}
