/*
 * Adapts ApplicationModule.provideCategoryCacheImpl to Factory<CategoryCacheImpl>. get() pulls a
 * Context, a Serializer and a FileManager from its three providers and hands them to the module
 * method. That method adds the ThreadPoolManager pool itself. get() stores nothing, so each call
 * returns a fresh CategoryCacheImpl. A null result is turned into a NullPointerException.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.cache.CategoryCacheImpl;
import com.nornevel.meterial.publiclibrary.cache.FileManager;
import com.nornevel.meterial.publiclibrary.cache.serializer.Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCategoryCacheImplFactory implements Factory<CategoryCacheImpl> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Serializer> serializerProvider;
  private final Provider<FileManager> fileManagerProvider;

  public ApplicationModule_ProvideCategoryCacheImplFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<Serializer> serializerProvider,
      Provider<FileManager> fileManagerProvider) {
    // The null checks only take effect with assertions enabled. Without them a null provider fails
    // at the first get().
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
  public CategoryCacheImpl get() {
    // Whether the Serializer and FileManager are shared depends on what those providers return.
    // This factory takes whatever they give on each call.
    CategoryCacheImpl provided = module.provideCategoryCacheImpl(contextProvider.get(), serializerProvider.get(), fileManagerProvider.get());
    // A null result is rejected here because the provider method does not allow null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CategoryCacheImpl> create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<Serializer> serializerProvider,
      Provider<FileManager> fileManagerProvider) {
    return new ApplicationModule_ProvideCategoryCacheImplFactory(
        module, contextProvider, serializerProvider, fileManagerProvider);
  }
}
