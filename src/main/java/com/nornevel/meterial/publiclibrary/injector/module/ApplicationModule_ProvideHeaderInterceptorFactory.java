/*
 * Supplies the HeaderInterceptor binding. Each get fetches a Context from the provider and passes
 * it to ApplicationModule.provideHeaderInterceptor, throwing NullPointerException if the result is
 * null.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.components.okhttp.HeaderInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideHeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideHeaderInterceptorFactory(ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    // Both asserts are skipped unless assertions are enabled; a null provider would then fail at
    // get when contextProvider.get is called.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public HeaderInterceptor get() {
    HeaderInterceptor provided = module.provideHeaderInterceptor(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HeaderInterceptor> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideHeaderInterceptorFactory(module, contextProvider);
  }
}
