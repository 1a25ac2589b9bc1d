/*
 * Fills the injected fields of a MessageService. injectMembers first applies the injector for the
 * Service supertype. It then assigns mUserStorage from the provider, calling get once per
 * injection. create is a static factory that builds the injector from both dependencies.
 */
package com.nornevel.meterial.service;

import android.app.Service;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageService_MembersInjector implements MembersInjector<MessageService> {
  private final MembersInjector<Service> supertypeInjector;
  private final Provider<UserStorage> mUserStorageProvider;

  public MessageService_MembersInjector(
      MembersInjector<Service> supertypeInjector, Provider<UserStorage> mUserStorageProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(MessageService instance) {
    // A null instance is rejected before any injection starts, so no supertype field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is assigned directly, which works because mUserStorage has package access and this
    // class shares the package.
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<MessageService> create(
      MembersInjector<Service> supertypeInjector, Provider<UserStorage> mUserStorageProvider) {
    return new MessageService_MembersInjector(supertypeInjector, mUserStorageProvider);
  }
}
