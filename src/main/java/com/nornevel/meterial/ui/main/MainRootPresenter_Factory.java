/*
 * Creates MainRootPresenter objects for Dagger. Each get() call asks the four providers for a
 * Context, UserStorage, RequestHelper and OkHttpClient, passes them to the constructor, then runs
 * the members injector on the new presenter before returning it. Every call yields a new
 * presenter; whether its dependencies are shared depends on the providers. The static create
 * method only wraps the constructor.
 */
package com.nornevel.meterial.ui.main;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MainRootPresenter_Factory implements Factory<MainRootPresenter> {
  private final MembersInjector<MainRootPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public MainRootPresenter_Factory(
      MembersInjector<MainRootPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, at the first get().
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
  public MainRootPresenter get() {
    MainRootPresenter instance =
        new MainRootPresenter(
            contextProvider.get(),
            userStorageProvider.get(),
            requestHelperProvider.get(),
            okHttpClientProvider.get());
    // Member injection happens after the constructor returns, so injected fields and methods are
    // not yet set while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainRootPresenter> create(
      MembersInjector<MainRootPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new MainRootPresenter_Factory(
        membersInjector,
        contextProvider,
        userStorageProvider,
        requestHelperProvider,
        okHttpClientProvider);
  }
}
