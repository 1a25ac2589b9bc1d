/*
 * Adapts HomeModule.providerActivity to a provider. Each get calls the module again without
 * caching, and a null activity ends in a NullPointerException instead of reaching the presenter.
 */
package com.nornevel.meterial.homemodule.ui.home;

import android.app.Activity;

import dagger.internal.Factory;

public final class HomeModule_ProviderActivityFactory implements Factory<Activity> {
  private final HomeModule module;

  public HomeModule_ProviderActivityFactory(HomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity provided = module.providerActivity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(HomeModule module) {
    return new HomeModule_ProviderActivityFactory(module);
  }
}
