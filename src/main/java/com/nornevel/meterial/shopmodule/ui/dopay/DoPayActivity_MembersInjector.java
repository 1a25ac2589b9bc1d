/*
 * Sets DoPayActivity's two @Inject fields from their providers. It runs the BaseActivity injector
 * first, so base-class fields are in place before this class's fields.
 */
package com.nornevel.meterial.shopmodule.ui.dopay;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoPayActivity_MembersInjector implements MembersInjector<DoPayActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DoPayPresenter> mDoPayPresenterProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public DoPayActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DoPayPresenter> mDoPayPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These asserts check arguments only when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDoPayPresenterProvider != null;
    this.mDoPayPresenterProvider = mDoPayPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(DoPayActivity instance) {
    // Fails fast with a clear message instead of failing later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() again; whether the instance is shared depends on the provider's
    // scope.
    instance.mDoPayPresenter = mDoPayPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<DoPayActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DoPayPresenter> mDoPayPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new DoPayActivity_MembersInjector(
        supertypeInjector, mDoPayPresenterProvider, mUserStorageProvider);
  }
}
