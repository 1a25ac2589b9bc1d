/*
 * Builds the CacheInterceptor binding in two steps on each get: it first pulls a Context from the
 * injected provider, then passes it to ApplicationModule.provideCacheInterceptor. A null result
 * throws NullPointerException.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.components.okhttp.CacheInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCacheInterceptorFactory implements Factory<CacheInterceptor> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideCacheInterceptorFactory(ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    // The provider is only stored here. The context is requested at get, so building the factory
    // needs no context yet.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheInterceptor get() {
    CacheInterceptor provided = module.provideCacheInterceptor(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CacheInterceptor> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideCacheInterceptorFactory(module, contextProvider);
  }
}
