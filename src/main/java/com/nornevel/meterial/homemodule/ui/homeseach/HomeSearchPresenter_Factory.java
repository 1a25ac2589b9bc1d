/*
 * Builds HomeSearchPresenter instances for Dagger. It holds one Provider for each of the four
 * constructor dependencies, plus a MembersInjector. Each get() call asks every provider for a
 * value, constructs the presenter, then runs member injection on the result. The static create
 * method wires all five collaborators into a new factory, and the class keeps no other state.
 */
package com.nornevel.meterial.homemodule.ui.homeseach;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HomeSearchPresenter_Factory implements Factory<HomeSearchPresenter> {
  /**
   * Applied after construction, so field and method injection sees a fully built presenter.
   */
  private final MembersInjector<HomeSearchPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public HomeSearchPresenter_Factory(
      MembersInjector<HomeSearchPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These null checks only run when the JVM has assertions enabled; without them a null provider
    // is stored and only surfaces as a NullPointerException on the first get().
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
  public HomeSearchPresenter get() {
    // Constructor arguments are resolved in declared order: context, user storage, request helper,
    // then HTTP client.
    HomeSearchPresenter instance =
        new HomeSearchPresenter(
            contextProvider.get(),
            userStorageProvider.get(),
            requestHelperProvider.get(),
            okHttpClientProvider.get());
    // Member injection has to follow construction, because injected fields are not yet set while
    // the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns the same object the public constructor builds, typed as the Factory interface.
   */
  public static Factory<HomeSearchPresenter> create(
      MembersInjector<HomeSearchPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new HomeSearchPresenter_Factory(
        membersInjector,
        contextProvider,
        userStorageProvider,
        requestHelperProvider,
        okHttpClientProvider);
  }
}
