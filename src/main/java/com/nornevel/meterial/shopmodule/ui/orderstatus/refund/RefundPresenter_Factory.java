/*
 * Turns four providers into RefundPresenter instances for the component. Each get takes one value
 * from each provider, in the order context, user storage, request helper, HTTP client, and passes
 * them to the constructor. Only then does it hand the built presenter to the member injector. The
 * providers are fixed at construction, and create is the entry point the component calls.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus.refund;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds a new presenter on every get(), then runs member injection on it.
 */
public final class RefundPresenter_Factory implements Factory<RefundPresenter> {
  /**
   * DaggerRefundComponent passes a no-op here, so injection adds nothing in that graph.
   */
  private final MembersInjector<RefundPresenter> membersInjector;

  private final Provider<Activity> contextProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RefundPresenter_Factory(
      MembersInjector<RefundPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails at the first get.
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
  public RefundPresenter get() {
    RefundPresenter instance =
        new RefundPresenter(
            contextProvider.get(),
            userStorageProvider.get(),
            requestHelperProvider.get(),
            okHttpClientProvider.get());
    // Member injection runs on a fully constructed presenter, after every constructor argument is
    // set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RefundPresenter> create(
      MembersInjector<RefundPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RefundPresenter_Factory(
        membersInjector,
        contextProvider,
        userStorageProvider,
        requestHelperProvider,
        okHttpClientProvider);
  }
}
