/*
 * Dagger factory for CitySelectPresenter. It keeps one provider per constructor argument plus a
 * members injector. Each get() call pulls fresh values from the providers, builds a new presenter
 * and then runs member injection on it. As a result, field and method injection happen after the
 * constructor, not before.
 */
package com.nornevel.meterial.homemodule.ui.AddressSelect;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CitySelectPresenter_Factory implements Factory<CitySelectPresenter> {
  private final MembersInjector<CitySelectPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserStorage> userStorageProvider;
  private final Provider<RequestHelper> requestHelperProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public CitySelectPresenter_Factory(MembersInjector<CitySelectPresenter> membersInjector,
      Provider<Context> contextProvider, Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // These checks run only when Java assertions are enabled; otherwise null providers are stored
    // as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CitySelectPresenter get() {
    CitySelectPresenter instance =
        new CitySelectPresenter(
            contextProvider.get(),
            userStorageProvider.get(),
            requestHelperProvider.get(),
            okHttpClientProvider.get());
    // Injection after construction means injected members are not yet set while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the given injector and providers in a new factory.
   */
  public static Factory<CitySelectPresenter> create(
      MembersInjector<CitySelectPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CitySelectPresenter_Factory(
        membersInjector,
        contextProvider,
        userStorageProvider,
        requestHelperProvider,
        okHttpClientProvider);
  }
}
