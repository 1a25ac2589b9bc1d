/*
 * Fills MainFragment's injected fields for Dagger. It first runs the LazyFragment injector for
 * inherited members, then assigns the presenter, user storage and context, asking each provider
 * anew on every call.
 */
package com.nornevel.meterial.ui.main.main;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.LazyFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final MembersInjector<LazyFragment> supertypeInjector;
  private final Provider<MainPresenter> mMainPresenterProvider;
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<Context> mContextProvider;

  public MainFragment_MembersInjector(
          MembersInjector<LazyFragment> supertypeInjector,
          Provider<MainPresenter> mMainPresenterProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<Context> mContextProvider) {
    // These asserts only run with assertions enabled, so they do not guard a build that runs
    // without them.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mMainPresenterProvider != null;
    this.mMainPresenterProvider = mMainPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Unlike the asserts, this check always runs, so a null fragment fails here rather than
    // partway through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the fragment's own three fields.
    supertypeInjector.injectMembers(instance);
    instance.mMainPresenter = mMainPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mContext = mContextProvider.get();
  }

  /**
   * Static wrapper around the constructor, taking the same four arguments in the same order.
   */
  public static MembersInjector<MainFragment> create(
          MembersInjector<LazyFragment> supertypeInjector,
          Provider<MainPresenter> mMainPresenterProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<Context> mContextProvider) {
    return new MainFragment_MembersInjector(
            supertypeInjector,
            mMainPresenterProvider,
        mUserStorageProvider,
        mContextProvider);
  }
}
