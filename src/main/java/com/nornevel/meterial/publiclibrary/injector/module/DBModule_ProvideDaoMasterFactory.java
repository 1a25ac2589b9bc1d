/*
 * Supplies the DaoMaster binding. Each get takes the open helper from helperProvider and passes it
 * to DBModule.provideDaoMaster, which opens the writable database; a null master throws
 * NullPointerException.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import com.nornevel.meterial.publiclibrary.db.DaoMaster;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBModule_ProvideDaoMasterFactory implements Factory<DaoMaster> {
  private final DBModule module;
  private final Provider<DaoMaster.DevOpenHelper> helperProvider;

  public DBModule_ProvideDaoMasterFactory(DBModule module, Provider<DaoMaster.DevOpenHelper> helperProvider) {
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public DaoMaster get() {
    // The helper is requested before the module call, so it always exists before any master is
    // made from it.
    DaoMaster provided = module.provideDaoMaster(helperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DaoMaster> create(DBModule module, Provider<DaoMaster.DevOpenHelper> helperProvider) {
    return new DBModule_ProvideDaoMasterFactory(module, helperProvider);
  }
}
