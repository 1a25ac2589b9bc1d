/*
 * Builds an AddressEditPresenter by taking an Activity, a UserStorage, a RequestHelper and an
 * OkHttpClient from their providers, passing them to the presenter's constructor and then running
 * the members injector on the new object. Each get call makes a new presenter, and create is a
 * static shortcut to the constructor.
 */
package com.nornevel.meterial.shopmodule.ui.addressedit;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AddressEditPresenter_Factory implements Factory<AddressEditPresenter> {
  private final MembersInjector<AddressEditPresenter> membersInjector;

  private final Provider<Activity> contextProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AddressEditPresenter_Factory(
      MembersInjector<AddressEditPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // The assert checks run only when assertions are enabled, so otherwise a null provider is not
    // caught here and fails later inside get.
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
  public AddressEditPresenter get() {
    // The providers are asked again on every get, in constructor argument order.
    AddressEditPresenter instance =
        new AddressEditPresenter(
            contextProvider.get(),
            userStorageProvider.get(),
            requestHelperProvider.get(),
            okHttpClientProvider.get());
    // Field and method injection runs after construction, so those members are still unset while
    // the constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddressEditPresenter> create(
      MembersInjector<AddressEditPresenter> membersInjector,
      Provider<Activity> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<RequestHelper> requestHelperProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AddressEditPresenter_Factory(
        membersInjector,
        contextProvider,
        userStorageProvider,
        requestHelperProvider,
        okHttpClientProvider);
  }
}
