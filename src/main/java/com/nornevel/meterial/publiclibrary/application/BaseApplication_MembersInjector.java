/*
 * Injects the two annotated fields of a BaseApplication. It first runs the Application supertype
 * injector, then assigns one value from each provider to mUserDao and mUserStorage. The
 * constructor's asserts reject null arguments only when Java assertions are enabled, and create is
 * a static shortcut to the same constructor.
 */
package com.nornevel.meterial.publiclibrary.application;

import android.app.Application;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.db.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final MembersInjector<Application> supertypeInjector;
  private final Provider<UserDao> mUserDaoProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public BaseApplication_MembersInjector(
      MembersInjector<Application> supertypeInjector,
      Provider<UserDao> mUserDaoProvider,
      Provider<UserStorage> mUserStorageProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mUserDaoProvider != null;
    this.mUserDaoProvider = mUserDaoProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // A null target fails with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The providers are queried on every injectMembers call; whether a new instance comes back
    // depends on each provider.
    instance.mUserDao = mUserDaoProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<BaseApplication> create(
      MembersInjector<Application> supertypeInjector,
      Provider<UserDao> mUserDaoProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new BaseApplication_MembersInjector(
        supertypeInjector, mUserDaoProvider, mUserStorageProvider);
  }
}
