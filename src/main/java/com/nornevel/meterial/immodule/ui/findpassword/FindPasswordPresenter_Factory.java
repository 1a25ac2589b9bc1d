/*
 * Builds FindPasswordPresenter instances for the component. get pulls an Activity, UserStorage,
 * RequestHelper and OkHttpClient from the providers held here, calls the @Inject constructor with
 * them, then runs the members injector on the new object. Each get call builds a new presenter;
 * any reuse is up to whatever wraps this factory.
 */
package com.nornevel.meterial.immodule.ui.findpassword;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FindPasswordPresenter_Factory implements Factory<FindPasswordPresenter> {
  private final MembersInjector<FindPasswordPresenter> membersInjector;
  private final Provider<Activity> contextProvider;
  private final Provider<UserStorage> userStorageProvider;
  private final Provider<RequestHelper> requestHelperProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public FindPasswordPresenter_Factory(
      MembersInjector<FindPasswordPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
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
  public FindPasswordPresenter get() {
    // The providers are read in the constructor's parameter order: context, storage, request
    // helper, client.
    FindPasswordPresenter instance =
        new FindPasswordPresenter(
            contextProvider.get(),
            userStorageProvider.get(),
            requestHelperProvider.get(),
            okHttpClientProvider.get());
    // Field injection runs after construction, so the constructor cannot rely on injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that forwards the five arguments unchanged to the constructor.
   */
  public static Factory<FindPasswordPresenter> create(
      MembersInjector<FindPasswordPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new FindPasswordPresenter_Factory(
        membersInjector,
        contextProvider,
        userStorageProvider,
        requestHelperProvider,
        okHttpClientProvider);
  }
}
