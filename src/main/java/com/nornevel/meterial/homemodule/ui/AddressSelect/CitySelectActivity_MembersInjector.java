/*
 * Fills CitySelectActivity's injected field. injectMembers rejects a null instance, runs the
 * BaseActivity injector so superclass fields are set first, then assigns citySelectPresenter from
 * its provider. create is a static factory for the same constructor. The null checks in the
 * constructor are assert statements, which run only when assertions are enabled.
 */
package com.nornevel.meterial.homemodule.ui.AddressSelect;

import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitySelectActivity_MembersInjector
    implements MembersInjector<CitySelectActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CitySelectPresenter> citySelectPresenterProvider;

  public CitySelectActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CitySelectPresenter> citySelectPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert citySelectPresenterProvider != null;
    this.citySelectPresenterProvider = citySelectPresenterProvider;
  }

  @Override
  public void injectMembers(CitySelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so BaseActivity's fields are set before this class's field.
    supertypeInjector.injectMembers(instance);
    instance.citySelectPresenter = citySelectPresenterProvider.get();
  }

  public static MembersInjector<CitySelectActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CitySelectPresenter> citySelectPresenterProvider) {
    return new CitySelectActivity_MembersInjector(supertypeInjector, citySelectPresenterProvider);
  }
}
