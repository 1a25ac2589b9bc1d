/*
 * Fills a HomePositionActivity's injected members: first everything BaseActivity needs, through
 * its own injector, then the presenter field, taken from the provider. The presenter field is set
 * directly, which is why it isn't private in the activity.
 */
package com.nornevel.meterial.homemodule.ui.homeposition;

import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePositionActivity_MembersInjector
    implements MembersInjector<HomePositionActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<HomePositionPresenter> mHomePositionPresenterProvider;

  public HomePositionActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomePositionPresenter> mHomePositionPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mHomePositionPresenterProvider != null;
    this.mHomePositionPresenterProvider = mHomePositionPresenterProvider;
  }

  @Override
  public void injectMembers(HomePositionActivity instance) {
    // A null activity fails here with a clear message instead of failing partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mHomePositionPresenter = mHomePositionPresenterProvider.get();
  }

  public static MembersInjector<HomePositionActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomePositionPresenter> mHomePositionPresenterProvider) {
    return new HomePositionActivity_MembersInjector(
        supertypeInjector, mHomePositionPresenterProvider);
  }
}
