/*
 * Supplies the LayoutInflater binding by handing the provider's Context to
 * ApplicationModule.provideLayoutInflater on each get, and throws NullPointerException when that
 * method returns null.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideLayoutInflaterFactory(ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LayoutInflater get() {
    // The context is fetched anew on each get instead of being held by the factory.
    LayoutInflater provided = module.provideLayoutInflater(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LayoutInflater> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLayoutInflaterFactory(module, contextProvider);
  }
}
