/*
 * Fills RegisterActivity's injected fields in two steps. BaseActivity's own fields are injected
 * first through the supertype injector, then mRegisterPresenter takes a value from its provider,
 * so the provider is asked once per injection.
 */
package com.nornevel.meterial.immodule.ui.register;

import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RegisterPresenter> mRegisterPresenterProvider;

  public RegisterActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RegisterPresenter> mRegisterPresenterProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise null providers are
    // stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mRegisterPresenterProvider != null;
    this.mRegisterPresenterProvider = mRegisterPresenterProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null target is rejected before any supertype injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mRegisterPresenter = mRegisterPresenterProvider.get();
  }

  public static MembersInjector<RegisterActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<RegisterPresenter> mRegisterPresenterProvider) {
    return new RegisterActivity_MembersInjector(supertypeInjector, mRegisterPresenterProvider);
  }
}
