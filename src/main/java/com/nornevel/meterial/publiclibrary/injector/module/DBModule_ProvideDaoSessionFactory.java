/*
 * Supplies the DaoSession binding by getting the DaoMaster from daoMasterProvider and asking
 * DBModule.provideDaoSession for a session from it; a null session becomes a NullPointerException.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import com.nornevel.meterial.publiclibrary.db.DaoMaster;
import com.nornevel.meterial.publiclibrary.db.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final DBModule module;
  private final Provider<DaoMaster> daoMasterProvider;

  public DBModule_ProvideDaoSessionFactory(DBModule module, Provider<DaoMaster> daoMasterProvider) {
    assert module != null;
    this.module = module;
    assert daoMasterProvider != null;
    this.daoMasterProvider = daoMasterProvider;
  }

  @Override
  public DaoSession get() {
    // The factory caches nothing. Each get calls newSession through the module, so having a single
    // session relies on the @Singleton scope on that provider.
    DaoSession provided = module.provideDaoSession(daoMasterProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DaoSession> create(DBModule module, Provider<DaoMaster> daoMasterProvider) {
    return new DBModule_ProvideDaoSessionFactory(module, daoMasterProvider);
  }
}
