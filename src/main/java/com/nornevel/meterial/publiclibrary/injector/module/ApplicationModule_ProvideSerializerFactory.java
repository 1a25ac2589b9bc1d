/*
 * Supplies the Serializer binding by calling ApplicationModule.provideSerializer on every get. The
 * factory caches nothing and throws NullPointerException when that method returns null.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import com.nornevel.meterial.publiclibrary.cache.serializer.Serializer;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideSerializerFactory implements Factory<Serializer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSerializerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Serializer get() {
    Serializer provided = module.provideSerializer();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Does the same as the constructor and returns the factory typed as Factory<Serializer>.
   */
  public static Factory<Serializer> create(ApplicationModule module) {
    return new ApplicationModule_ProvideSerializerFactory(module);
  }
}
