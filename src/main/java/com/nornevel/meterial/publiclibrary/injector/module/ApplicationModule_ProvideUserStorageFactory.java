/*
 * Supplies the UserStorage binding. Each get takes a Context from mContextProvider, passes it to
 * ApplicationModule.provideUserStorage and returns the result, throwing NullPointerException when
 * it is null.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserStorageFactory implements Factory<UserStorage> {
  private final ApplicationModule module;
  private final Provider<Context> mContextProvider;

  public ApplicationModule_ProvideUserStorageFactory(ApplicationModule module, Provider<Context> mContextProvider) {
    assert module != null;
    this.module = module;
    // Checked only with assertions enabled; otherwise a null provider fails on the first get.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public UserStorage get() {
    UserStorage provided = module.provideUserStorage(mContextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserStorage> create(ApplicationModule module, Provider<Context> mContextProvider) {
    return new ApplicationModule_ProvideUserStorageFactory(module, mContextProvider);
  }
}
