/*
 * Writes users through the UserDao handed over by register, which must run before
 * insertOrUpdateUser, since until then sUserDao is null.
 */
package com.nornevel.meterial.publiclibrary.utils;

import com.nornevel.meterial.publiclibrary.db.User;
import com.nornevel.meterial.publiclibrary.db.UserDao;

/**
 * Keeps the logged-in account in the database, one row per userid.
 */
public class DbUtils {
    private static UserDao sUserDao;

    public static void register(UserDao userDao) {
        sUserDao = userDao;
    }

    public static void insertOrUpdateUser(User user) {
        // insertOrReplace overwrites a row with the same key instead of adding a second one.
        sUserDao.insertOrReplace(user);
    }
}
