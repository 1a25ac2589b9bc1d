/*
 * Adapts ApplicationModule.provideRequestHelper to Factory<RequestHelper>. get() asks its Context
 * and UserStorage providers for values on every call and builds a new RequestHelper through the
 * module. It throws NullPointerException if the module returns null. create() is a static alias
 * for the constructor.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRequestHelperFactory implements Factory<RequestHelper> {
  private final ApplicationModule module;
  private final Provider<Context> mContextProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public ApplicationModule_ProvideRequestHelperFactory(
      ApplicationModule module,
      Provider<Context> mContextProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // The asserts are skipped unless assertions are enabled, so the constructor can accept null
    // providers.
    assert module != null;
    this.module = module;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public RequestHelper get() {
    // The Context comes first and the UserStorage second, matching the module method's signature.
    RequestHelper provided = module.provideRequestHelper(mContextProvider.get(), mUserStorageProvider.get());
    if (provided == null) {
      // A null result is refused because the provider method is not marked @Nullable.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RequestHelper> create(
      ApplicationModule module,
      Provider<Context> mContextProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new ApplicationModule_ProvideRequestHelperFactory(
        module, mContextProvider, mUserStorageProvider);
  }
}
