/*
 * Builds PasswordSetPresenter instances for Dagger. Each get() pulls a fresh RequestHelper,
 * UserStorage, OkHttpClient and Context from its providers, calls the @Inject constructor, and
 * then runs the members injector on the new instance. create is the static entry point that wires
 * the providers together. PasswordSetActivity builds its presenter with new and does not use this
 * factory.
 */
package com.nornevel.meterial.minemoudle.ui.password;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PasswordSetPresenter_Factory implements Factory<PasswordSetPresenter> {
  private final MembersInjector<PasswordSetPresenter> membersInjector;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  public PasswordSetPresenter_Factory(
      MembersInjector<PasswordSetPresenter> membersInjector,
      Provider<RequestHelper> requestHelperProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider shows
    // up as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PasswordSetPresenter get() {
    PasswordSetPresenter instance =
        new PasswordSetPresenter(
            requestHelperProvider.get(),
            userStorageProvider.get(),
            okHttpClientProvider.get(),
            contextProvider.get());
    // Member injection runs after the constructor returns, so injected fields are not yet set
    // while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PasswordSetPresenter> create(
      MembersInjector<PasswordSetPresenter> membersInjector,
      Provider<RequestHelper> requestHelperProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> contextProvider) {
    return new PasswordSetPresenter_Factory(
        membersInjector,
        requestHelperProvider,
        userStorageProvider,
        okHttpClientProvider,
        contextProvider);
  }
}
