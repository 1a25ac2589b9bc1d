/*
 * Each provider takes the previous link as a parameter, so Dagger creates them in order: helper
 * for the named file, master on its writable database, one session, then the DAO. @Singleton keeps
 * one of each per component.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.db.DaoMaster;
import com.nornevel.meterial.publiclibrary.db.DaoSession;
import com.nornevel.meterial.publiclibrary.db.UserDao;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The greenDAO chain behind UserDao: open helper, master, session.
 */
@Module
public class DBModule {

    /**
     * Name of the database file the helper opens; changing it makes the app open a different,
     * empty file.
     */
    private static final String DB_NAME = "meterial-db";

    @Provides
    @Singleton
    public DaoMaster.DevOpenHelper provideDevOpenHelper(Context context) {
        return new DaoMaster.DevOpenHelper(context, DB_NAME, null);
    }

    @Provides
    @Singleton
    public DaoMaster provideDaoMaster(DaoMaster.DevOpenHelper helper) {
        // getWritableDatabase opens or creates the file, running the helper's create or upgrade
        // step, on the thread doing the injection.
        return new DaoMaster(helper.getWritableDatabase());
    }

    @Provides
    @Singleton
    public DaoSession provideDaoSession(DaoMaster daoMaster) {
        return daoMaster.newSession();
    }

    @Provides
    @Singleton
    public UserDao providerUserDao(DaoSession daoSession) {
        return daoSession.getUserDao();
    }
}
