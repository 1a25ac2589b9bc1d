/*
 * Builds AddressPresenter instances for Dagger. Each get() constructs a new presenter from the
 * four providers and then runs the members injector on it, so constructor arguments come first and
 * field injection second. The injector and providers are stored once at construction and read on
 * every get().
 */
package com.nornevel.meterial.shopmodule.ui.address;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final MembersInjector<AddressPresenter> membersInjector;

  private final Provider<Activity> contextProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<RequestHelper> mRequestHelperProvider;

  private final Provider<OkHttpClient> mOkHttpClientProvider;

  public AddressPresenter_Factory(
      MembersInjector<AddressPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> mRequestHelperProvider,
      Provider<OkHttpClient> mOkHttpClientProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
    assert mRequestHelperProvider != null;
    this.mRequestHelperProvider = mRequestHelperProvider;
    assert mOkHttpClientProvider != null;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
  }

  @Override
  public AddressPresenter get() {
    AddressPresenter instance =
        new AddressPresenter(
            contextProvider.get(),
            userStorageProvider.get(),
            mRequestHelperProvider.get(),
            mOkHttpClientProvider.get());
    // Field injection runs after the constructor has returned, so injected fields are not yet set
    // while the constructor executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; it returns the factory typed as
   * Factory<AddressPresenter>.
   */
  public static Factory<AddressPresenter> create(
      MembersInjector<AddressPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> mRequestHelperProvider,
      Provider<OkHttpClient> mOkHttpClientProvider) {
    return new AddressPresenter_Factory(
        membersInjector,
        contextProvider,
        userStorageProvider,
        mRequestHelperProvider,
        mOkHttpClientProvider);
  }
}
