/*
 * Creates MainPresenter for Dagger. get() passes the activity and user storage from their
 * providers to the constructor, then runs the members injector on the new presenter, giving a new
 * instance per call.
 */
package com.nornevel.meterial.ui.main.main;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;
  private final Provider<Activity> contextProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public MainPresenter_Factory(
          MembersInjector<MainPresenter> membersInjector, Provider<Activity> contextProvider,
          Provider<UserStorage> mUserStorageProvider) {
    // Asserts only run with assertions enabled; otherwise a null provider surfaces at the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance =
            new MainPresenter(contextProvider.get(), mUserStorageProvider.get());
    // Constructor injection comes first; any injected fields or methods are set only afterwards.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainPresenter> create(
          MembersInjector<MainPresenter> membersInjector,
          Provider<Activity> contextProvider, Provider<UserStorage> mUserStorageProvider) {
    return new MainPresenter_Factory(membersInjector, contextProvider, mUserStorageProvider);
  }
}
