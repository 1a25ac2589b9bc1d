/*
 * Built with a context and the user storage. It keeps both in final fields for the whole life of
 * the object.
 */
package com.nornevel.meterial.publiclibrary.components.retrofit;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

/**
 * What the APIs share about the requesting client: its context and the logged-in account.
 */
public class RequestHelper {
    private final Context mContext;
    private final UserStorage mUserStorage;

    public RequestHelper(Context context, UserStorage userStorage) {
        mContext = context;
        mUserStorage = userStorage;
    }
}
