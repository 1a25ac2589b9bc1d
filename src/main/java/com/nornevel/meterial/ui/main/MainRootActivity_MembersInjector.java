/*
 * Sets the injected fields of MainRootActivity. It first runs the BaseActivity injector, then
 * takes a UserStorage and a MainRootPresenter from their providers. A new presenter or storage
 * instance is created only if the provider's scope allows it. The constructor's asserts reject
 * null arguments only when assertions are enabled, and create is a static factory that does the
 * same as the constructor.
 */
package com.nornevel.meterial.ui.main;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainRootActivity_MembersInjector implements
        MembersInjector<MainRootActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<MainRootPresenter> mMainRootPresenterProvider;

  public MainRootActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserStorage> mUserStorageProvider,
      Provider<MainRootPresenter> mMainRootPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert mMainRootPresenterProvider != null;
    this.mMainRootPresenterProvider = mMainRootPresenterProvider;
  }

  @Override
  public void injectMembers(MainRootActivity instance) {
    // Rejecting null here keeps the supertype injector from receiving a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled before the subclass fields, so those in BaseActivity are
    // set first.
    supertypeInjector.injectMembers(instance);
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mMainRootPresenter = mMainRootPresenterProvider.get();
  }

  public static MembersInjector<MainRootActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserStorage> mUserStorageProvider,
      Provider<MainRootPresenter> mMainRootPresenterProvider) {
    return new MainRootActivity_MembersInjector(supertypeInjector, mUserStorageProvider, mMainRootPresenterProvider);
  }
}
