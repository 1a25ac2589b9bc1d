/*
 * Supplies the database open helper. Each get passes the Context from contextProvider to
 * DBModule.provideDevOpenHelper, which creates a helper for the meterial-db file; a null result
 * throws NullPointerException.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.db.DaoMaster;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBModule_ProvideDevOpenHelperFactory implements Factory<DaoMaster.DevOpenHelper> {
  private final DBModule module;
  private final Provider<Context> contextProvider;

  public DBModule_ProvideDevOpenHelperFactory(DBModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DaoMaster.DevOpenHelper get() {
    // Creating the helper does not open the database; that happens when DBModule.provideDaoMaster
    // asks for the writable database.
    DaoMaster.DevOpenHelper provided = module.provideDevOpenHelper(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DaoMaster.DevOpenHelper> create(DBModule module, Provider<Context> contextProvider) {
    return new DBModule_ProvideDevOpenHelperFactory(module, contextProvider);
  }
}
