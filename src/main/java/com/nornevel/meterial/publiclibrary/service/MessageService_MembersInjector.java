/*
 * Dagger members injector for MessageService: it first runs the injector for the Service
 * supertype, then assigns mUserStorage from its provider. create builds an injector from these
 * same two dependencies.
 */
package com.nornevel.meterial.publiclibrary.service;

import android.app.Service;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageService_MembersInjector
    implements MembersInjector<MessageService> {
  private final MembersInjector<Service> supertypeInjector;
  private final Provider<UserStorage> mUserStorageProvider;

  public MessageService_MembersInjector(
      MembersInjector<Service> supertypeInjector,
      Provider<UserStorage> mUserStorageProvider) {
    // The asserts run only when assertions are enabled; otherwise a null dependency surfaces
    // later, during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(MessageService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so its scoping decides whether services share one
    // UserStorage.
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<MessageService> create(
      MembersInjector<Service> supertypeInjector,
      Provider<UserStorage> mUserStorageProvider) {
    return new MessageService_MembersInjector(supertypeInjector, mUserStorageProvider);
  }
}
