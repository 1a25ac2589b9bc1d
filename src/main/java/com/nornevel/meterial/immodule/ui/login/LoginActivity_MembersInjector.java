/*
 * Fills LoginActivity's injected fields. BaseActivity's members go in first through the supertype
 * injector, then the presenter field gets a fresh instance from its provider.
 */
package com.nornevel.meterial.immodule.ui.login;

import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LoginPresenter> mLoginPresenterProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    // These assertions run only when the JVM has assertions enabled; otherwise a null argument
    // fails later, during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mLoginPresenterProvider != null;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first so BaseActivity's state exists before the subclass field is set.
    supertypeInjector.injectMembers(instance);
    instance.mLoginPresenter = mLoginPresenterProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, mLoginPresenterProvider);
  }
}
