/*
 * Fills HomeShopActivity's injected field. injectMembers first runs the BaseActivity injector,
 * then stores a presenter from the provider, calling get() once per injection; create is a static
 * factory for the same constructor.
 */
package com.nornevel.meterial.shopmodule.ui.homeshop;

import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeShopActivity_MembersInjector implements MembersInjector<HomeShopActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<HomeShopPresenter> mHomeShopPresenterProvider;

  public HomeShopActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomeShopPresenter> mHomeShopPresenterProvider) {
    // These non-null checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mHomeShopPresenterProvider != null;
    this.mHomeShopPresenterProvider = mHomeShopPresenterProvider;
  }

  @Override
  public void injectMembers(HomeShopActivity instance) {
    // A null activity fails at once with NullPointerException, before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mHomeShopPresenter = mHomeShopPresenterProvider.get();
  }

  public static MembersInjector<HomeShopActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomeShopPresenter> mHomeShopPresenterProvider) {
    return new HomeShopActivity_MembersInjector(supertypeInjector, mHomeShopPresenterProvider);
  }
}
