/*
 * Supplies the OkHttpHelper binding by fetching an OkHttpClient from its provider and passing it
 * to ApplicationModule.provideOkHttpHelper; a null helper throws NullPointerException.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import com.nornevel.meterial.publiclibrary.components.okhttp.OkHttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideOkHttpHelperFactory implements Factory<OkHttpHelper> {
  private final ApplicationModule module;
  private final Provider<OkHttpClient> mOkHttpClientProvider;

  public ApplicationModule_ProvideOkHttpHelperFactory(ApplicationModule module, Provider<OkHttpClient> mOkHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert mOkHttpClientProvider != null;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
  }

  @Override
  public OkHttpHelper get() {
    // Each get fetches the client again from the provider, so whether helpers share one client
    // depends on what that provider returns.
    OkHttpHelper provided = module.provideOkHttpHelper(mOkHttpClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpHelper> create(ApplicationModule module, Provider<OkHttpClient> mOkHttpClientProvider) {
    return new ApplicationModule_ProvideOkHttpHelperFactory(module, mOkHttpClientProvider);
  }
}
