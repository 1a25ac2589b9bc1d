/*
 * Adapts ApplicationModule.provideApiOkHttpClient to Dagger's Factory interface. The factory holds
 * the module and one Provider for each parameter of that method. Each get() reads all three
 * providers, calls the module method and rejects a null result. get() keeps nothing between calls,
 * so every call builds a new client. create() simply forwards to the constructor.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import com.nornevel.meterial.publiclibrary.components.okhttp.CacheInterceptor;
import com.nornevel.meterial.publiclibrary.components.okhttp.HeaderInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;
  private final Provider<CacheInterceptor> mCacheInterceptorProvider;
  private final Provider<Cache> cacheProvider;
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public ApplicationModule_ProvideApiOkHttpClientFactory(
      ApplicationModule module,
      Provider<CacheInterceptor> mCacheInterceptorProvider,
      Provider<Cache> cacheProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null argument is stored
    // here and fails later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert mCacheInterceptorProvider != null;
    this.mCacheInterceptorProvider = mCacheInterceptorProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert headerInterceptorProvider != null;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are read in the method's parameter order: cache interceptor, then cache, then
    // header interceptor.
    OkHttpClient provided = module.provideApiOkHttpClient(mCacheInterceptorProvider.get(), cacheProvider.get(), headerInterceptorProvider.get());
    // The provider method is not marked @Nullable, so a null result becomes an immediate
    // NullPointerException instead of reaching the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(
      ApplicationModule module,
      Provider<CacheInterceptor> mCacheInterceptorProvider,
      Provider<Cache> cacheProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new ApplicationModule_ProvideApiOkHttpClientFactory(
        module, mCacheInterceptorProvider, cacheProvider, headerInterceptorProvider);
  }
}
