/*
 * Fills HomeFragment's presenter field. The LazyFragment supertype injector runs first, then
 * mHomePresenter gets a new value from the provider on every call, so a second injection replaces
 * the presenter.
 */
package com.nornevel.meterial.homemodule.ui.home;

import com.nornevel.meterial.publiclibrary.ui.LazyFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final MembersInjector<LazyFragment> supertypeInjector;
  private final Provider<HomePresenter> mHomePresenterProvider;

  public HomeFragment_MembersInjector(
      MembersInjector<LazyFragment> supertypeInjector,
      Provider<HomePresenter> mHomePresenterProvider) {
    // These checks run only when Java assertions are enabled; without them, a null provider fails
    // later, at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mHomePresenterProvider != null;
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mHomePresenter = mHomePresenterProvider.get();
  }

  public static MembersInjector<HomeFragment> create(
      MembersInjector<LazyFragment> supertypeInjector,
      Provider<HomePresenter> mHomePresenterProvider) {
    return new HomeFragment_MembersInjector(supertypeInjector, mHomePresenterProvider);
  }
}
