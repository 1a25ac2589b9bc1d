/*
 * Supplies an OkHttpClient binding by passing another OkHttpClient, taken from
 * mOkHttpClientProvider, through ApplicationModule.provideOkHttpClient. Each get repeats both
 * calls.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;
  private final Provider<OkHttpClient> mOkHttpClientProvider;

  public ApplicationModule_ProvideOkHttpClientFactory(ApplicationModule module, Provider<OkHttpClient> mOkHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert mOkHttpClientProvider != null;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    // The provider's client is fetched first and then handed to the module method, whose return
    // value is the client injected; a null return throws.
    OkHttpClient provided = module.provideOkHttpClient(mOkHttpClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(ApplicationModule module, Provider<OkHttpClient> mOkHttpClientProvider) {
    return new ApplicationModule_ProvideOkHttpClientFactory(module, mOkHttpClientProvider);
  }
}
