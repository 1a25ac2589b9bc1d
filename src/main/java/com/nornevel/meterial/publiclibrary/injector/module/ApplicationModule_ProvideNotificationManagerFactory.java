/*
 * Supplies the NotificationManager binding. Each get passes the Context from mContextProvider to
 * ApplicationModule.provideNotificationManager and rejects a null result with
 * NullPointerException.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final ApplicationModule module;
  private final Provider<Context> mContextProvider;

  public ApplicationModule_ProvideNotificationManagerFactory(ApplicationModule module, Provider<Context> mContextProvider) {
    assert module != null;
    this.module = module;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public NotificationManager get() {
    // A null result from the module makes this get throw at injection time, not later where
    // notifications are posted.
    NotificationManager provided = module.provideNotificationManager(mContextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NotificationManager> create(ApplicationModule module, Provider<Context> mContextProvider) {
    return new ApplicationModule_ProvideNotificationManagerFactory(module, mContextProvider);
  }
}
