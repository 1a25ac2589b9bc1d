/*
 * Fills CarFragment's injected fields. It first runs the LazyFragment injector for inherited
 * members, then sets mCartPresenter and mUserStorage from their providers. A null target is
 * rejected with NullPointerException before anything is injected.
 */
package com.nornevel.meterial.shopmodule.ui.cart;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.LazyFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarFragment_MembersInjector implements MembersInjector<CarFragment> {
  private final MembersInjector<LazyFragment> supertypeInjector;

  private final Provider<CartPresenter> mCartPresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public CarFragment_MembersInjector(
      MembersInjector<LazyFragment> supertypeInjector,
      Provider<CartPresenter> mCartPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCartPresenterProvider != null;
    this.mCartPresenterProvider = mCartPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(CarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first so inherited members are set before the subclass fields. The
    // providers are asked again on each call, so whether the instances are shared depends on how
    // they are bound.
    supertypeInjector.injectMembers(instance);
    instance.mCartPresenter = mCartPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<CarFragment> create(
      MembersInjector<LazyFragment> supertypeInjector,
      Provider<CartPresenter> mCartPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new CarFragment_MembersInjector(
        supertypeInjector, mCartPresenterProvider, mUserStorageProvider);
  }
}
