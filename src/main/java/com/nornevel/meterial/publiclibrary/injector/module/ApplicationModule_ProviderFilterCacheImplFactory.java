/*
 * Adapts ApplicationModule.providerFilterCacheImpl to Factory<FilterCacheImpl>. It follows the
 * same pattern as the category cache factory. get() reads a Context, a Serializer and a
 * FileManager from their providers, calls the module, and throws NullPointerException on a null
 * result. Nothing is cached here, so each get() builds another FilterCacheImpl.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.cache.FileManager;
import com.nornevel.meterial.publiclibrary.cache.FilterCacheImpl;
import com.nornevel.meterial.publiclibrary.cache.serializer.Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProviderFilterCacheImplFactory implements Factory<FilterCacheImpl> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Serializer> serializerProvider;
  private final Provider<FileManager> fileManagerProvider;

  public ApplicationModule_ProviderFilterCacheImplFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<Serializer> serializerProvider,
      Provider<FileManager> fileManagerProvider) {
    // The asserts only run with assertions enabled. A null provider otherwise surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert serializerProvider != null;
    this.serializerProvider = serializerProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public FilterCacheImpl get() {
    // The module method's name starts with "provider", not "provide". The call here must match
    // that name exactly.
    FilterCacheImpl provided = module.providerFilterCacheImpl(contextProvider.get(), serializerProvider.get(), fileManagerProvider.get());
    // Because null is not a permitted result, the factory fails fast here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FilterCacheImpl> create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<Serializer> serializerProvider,
      Provider<FileManager> fileManagerProvider) {
    return new ApplicationModule_ProviderFilterCacheImplFactory(
        module, contextProvider, serializerProvider, fileManagerProvider);
  }
}
