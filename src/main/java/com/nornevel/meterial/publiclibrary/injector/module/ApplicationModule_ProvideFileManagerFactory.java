/*
 * Supplies the FileManager binding by calling ApplicationModule.provideFileManager on every get; a
 * null result is rejected with NullPointerException.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import com.nornevel.meterial.publiclibrary.cache.FileManager;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideFileManagerFactory implements Factory<FileManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFileManagerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FileManager get() {
    FileManager provided = module.provideFileManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that does the same as the constructor, returning the factory typed as
   * Factory<FileManager>.
   */
  public static Factory<FileManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideFileManagerFactory(module);
  }
}
