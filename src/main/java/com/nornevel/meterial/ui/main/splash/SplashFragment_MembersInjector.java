/*
 * Fills the injectable fields of a SplashFragment. The LazyFragment injector runs first; then a
 * presenter and a Context are pulled from their providers and written straight into the
 * package-visible fields.
 */
package com.nornevel.meterial.ui.main.splash;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.ui.LazyFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final MembersInjector<LazyFragment> supertypeInjector;
  private final Provider<SplashPresenter> mSplashPresenterProvider;
  private final Provider<Context> mContextProvider;

  public SplashFragment_MembersInjector(
      MembersInjector<LazyFragment> supertypeInjector,
      Provider<SplashPresenter> mSplashPresenterProvider,
      Provider<Context> mContextProvider) {
    // These asserts only fire when the JVM runs with assertions enabled; otherwise a null provider
    // is stored and fails later, during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSplashPresenterProvider != null;
    this.mSplashPresenterProvider = mSplashPresenterProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass fields, so whatever LazyFragment
    // receives is already in place when these two are assigned.
    supertypeInjector.injectMembers(instance);
    instance.mSplashPresenter = mSplashPresenterProvider.get();
    instance.mContext = mContextProvider.get();
  }

  public static MembersInjector<SplashFragment> create(
      MembersInjector<LazyFragment> supertypeInjector,
      Provider<SplashPresenter> mSplashPresenterProvider,
      Provider<Context> mContextProvider) {
    return new SplashFragment_MembersInjector(
        supertypeInjector, mSplashPresenterProvider, mContextProvider);
  }
}
