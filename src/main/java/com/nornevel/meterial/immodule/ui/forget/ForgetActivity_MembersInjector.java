/*
 * Fills a ForgetActivity's injected fields: the BaseActivity injector runs first for inherited
 * members, then mForgetPresenter receives whatever its provider returns on that call.
 */
package com.nornevel.meterial.immodule.ui.forget;

import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetActivity_MembersInjector
    implements MembersInjector<ForgetActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ForgetPresenter> mForgetPresenterProvider;

  public ForgetActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ForgetPresenter> mForgetPresenterProvider) {
    // These asserts reject null dependencies only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mForgetPresenterProvider != null;
    this.mForgetPresenterProvider = mForgetPresenterProvider;
  }

  @Override
  public void injectMembers(ForgetActivity instance) {
    // A null target fails at once, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mForgetPresenter = mForgetPresenterProvider.get();
  }

  public static MembersInjector<ForgetActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ForgetPresenter> mForgetPresenterProvider) {
    return new ForgetActivity_MembersInjector(supertypeInjector, mForgetPresenterProvider);
  }
}
