/*
 * Factory for RechargePresenter. get() pulls a Context, UserStorage, RequestHelper and
 * OkHttpClient from their providers, in constructor order, and builds the presenter. It then runs
 * the members injector on the new instance before returning it.
 */
package com.nornevel.meterial.ui.recharge;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  private final MembersInjector<RechargePresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserStorage> userStorageProvider;
  private final Provider<RequestHelper> requestHelperProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RechargePresenter_Factory(
      MembersInjector<RechargePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // The asserts check the providers for null only when Java assertions are enabled; otherwise a
    // null provider fails on the first get().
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
  public RechargePresenter get() {
    // Each get() builds a new presenter and calls every provider again; this factory keeps no
    // cached instance of its own.
    RechargePresenter instance =
        new RechargePresenter(
            contextProvider.get(),
            userStorageProvider.get(),
            requestHelperProvider.get(),
            okHttpClientProvider.get());
    // Member injection runs after construction, so the constructor cannot rely on injected fields
    // or methods.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor.
   */
  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RechargePresenter_Factory(
        membersInjector,
        contextProvider,
        userStorageProvider,
        requestHelperProvider,
        okHttpClientProvider);
  }
}
