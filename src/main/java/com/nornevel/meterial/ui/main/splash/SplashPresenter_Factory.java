/*
 * Creates SplashPresenter objects. Each get asks the context provider for a Context, constructs a
 * new presenter with it, runs the members injector on that presenter and returns it. No instance
 * is kept between calls.
 */
package com.nornevel.meterial.ui.main.splash;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;
  private final Provider<Context> contextProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> membersInjector, Provider<Context> contextProvider) {
    // Assertions only run when they are enabled. Otherwise a null argument is stored and fails
    // later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter instance = new SplashPresenter(contextProvider.get());
    // Injection runs after the constructor, so injected members are still unset while the
    // SplashPresenter constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector, Provider<Context> contextProvider) {
    return new SplashPresenter_Factory(membersInjector, contextProvider);
  }
}
