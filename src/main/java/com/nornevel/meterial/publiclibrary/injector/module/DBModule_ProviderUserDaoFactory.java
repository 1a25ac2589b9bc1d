/*
 * Adapts DBModule.providerUserDao to Factory<UserDao>. Each get() obtains a DaoSession from its
 * provider, passes it to the module, and returns the resulting UserDao. It throws
 * NullPointerException if the module returns null. create() only wraps the constructor.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import com.nornevel.meterial.publiclibrary.db.DaoSession;
import com.nornevel.meterial.publiclibrary.db.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBModule_ProviderUserDaoFactory implements Factory<UserDao> {
    private final DBModule module;
    private final Provider<DaoSession> daoSessionProvider;

    public DBModule_ProviderUserDaoFactory(
            DBModule module,
            Provider<DaoSession> daoSessionProvider) {
        // These asserts are checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public UserDao get() {
        // A DaoSession is requested from the provider on every call, so this factory has no
        // DaoSession of its own.
        UserDao provided = module.providerUserDao(daoSessionProvider.get());
        // A null result is turned into an exception because the provider method is not marked
        // @Nullable.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<UserDao> create(
            DBModule module,
            Provider<DaoSession> daoSessionProvider) {
        return new DBModule_ProviderUserDaoFactory(module, daoSessionProvider);
    }
}
