/*
 * Supplies the SearchStorage binding by calling ApplicationModule.providerSearchStorage each time
 * get runs. The factory keeps no instance, and a null return becomes a NullPointerException.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import com.nornevel.meterial.publiclibrary.components.storage.SearchStorage;

import dagger.internal.Factory;

public final class ApplicationModule_ProviderSearchStorageFactory implements Factory<SearchStorage> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderSearchStorageFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchStorage get() {
    SearchStorage provided = module.providerSearchStorage();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static form of the constructor, typed as Factory<SearchStorage>.
   */
  public static Factory<SearchStorage> create(ApplicationModule module) {
    return new ApplicationModule_ProviderSearchStorageFactory(module);
  }
}
