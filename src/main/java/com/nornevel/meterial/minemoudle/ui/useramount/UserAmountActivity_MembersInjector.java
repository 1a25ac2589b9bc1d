/*
 * Fills UserAmountActivity's injected field: base-class members first, then mUserStorage from its
 * provider. Both dependencies are fixed at construction; create is a factory with the same effect
 * as the constructor.
 */
package com.nornevel.meterial.minemoudle.ui.useramount;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAmountActivity_MembersInjector implements MembersInjector<UserAmountActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<UserStorage> mUserStorageProvider;

  public UserAmountActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserStorage> mUserStorageProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(UserAmountActivity instance) {
    // A null target is rejected with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<UserAmountActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserStorage> mUserStorageProvider) {
    return new UserAmountActivity_MembersInjector(supertypeInjector, mUserStorageProvider);
  }
}
