/*
 * Dagger members injector for the search screen: it runs the BaseActivity injector first, then
 * sets the presenter field from its provider.
 */
package com.nornevel.meterial.homemodule.ui.homeseach;

import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeSearchActivity_MembersInjector
    implements MembersInjector<HomeSearchActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<HomeSearchPresenter> mHomeSearchPresenterProvider;

  public HomeSearchActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomeSearchPresenter> mHomeSearchPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mHomeSearchPresenterProvider != null;
    this.mHomeSearchPresenterProvider = mHomeSearchPresenterProvider;
  }

  /**
   * A null target throws NullPointerException before anything is injected. Superclass fields are
   * filled before the presenter, and the presenter comes from a fresh provider.get call on every
   * injection.
   */
  @Override
  public void injectMembers(HomeSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
     instance.mHomeSearchPresenter = mHomeSearchPresenterProvider.get();
  }

  public static MembersInjector<HomeSearchActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomeSearchPresenter> mHomeSearchPresenterProvider) {
    return new HomeSearchActivity_MembersInjector(
        supertypeInjector,
        mHomeSearchPresenterProvider);
  }
}
