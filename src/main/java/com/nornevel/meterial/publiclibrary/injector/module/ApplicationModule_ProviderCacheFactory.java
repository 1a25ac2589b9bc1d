/*
 * Supplies OkHttp's Cache binding by calling ApplicationModule.providerCache on each get. It
 * throws NullPointerException when that method returns null, so a missing cache fails at
 * injection.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import dagger.internal.Factory;

import okhttp3.Cache;

public final class ApplicationModule_ProviderCacheFactory implements Factory<Cache> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderCacheFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Cache get() {
    Cache provided = module.providerCache();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Cache> create(ApplicationModule module) {
    return new ApplicationModule_ProviderCacheFactory(module);
  }
}
