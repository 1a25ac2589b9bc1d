/*
 * Fills the injected fields of FindPasswordActivity: injectMembers first lets the BaseActivity
 * injector fill the inherited fields, then sets mFindPasswordPresenter from its provider, which
 * decides whether the presenter is new or shared.
 */
package com.nornevel.meterial.immodule.ui.findpassword;

import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPasswordActivity_MembersInjector implements MembersInjector<FindPasswordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<FindPasswordPresenter> mFindPasswordPresenterProvider;

  public FindPasswordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FindPasswordPresenter> mFindPasswordPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument shows up later
    // as a NullPointerException when it is used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mFindPasswordPresenterProvider != null;
    this.mFindPasswordPresenterProvider = mFindPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(FindPasswordActivity instance) {
    // A null activity fails at once with a clear message instead of partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mFindPasswordPresenter = mFindPasswordPresenterProvider.get();
  }

  public static MembersInjector<FindPasswordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FindPasswordPresenter> mFindPasswordPresenterProvider) {
    return new FindPasswordActivity_MembersInjector(
        supertypeInjector, mFindPasswordPresenterProvider);
  }
}
