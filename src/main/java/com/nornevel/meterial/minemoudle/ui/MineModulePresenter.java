/*
 * Base presenter for this module's screens: it builds a UserApi from the given request helper,
 * storage, HTTP client and context, and keeps a user storage for subclasses to use.
 */
package com.nornevel.meterial.minemoudle.ui;

import android.content.Context;

import com.nornevel.meterial.minemoudle.api.UserApi;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.publiclibrary.ui.BasePresenter;

import okhttp3.OkHttpClient;

public class MineModulePresenter<T extends MvpView> extends BasePresenter<T> {

    protected UserApi mUserApi;
    protected UserStorage mUserStorage;

    public MineModulePresenter(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context context) {
        super(context);
        mUserApi = new UserApi(requestHelper, userStorage, okHttpClient, context);
        // mUserStorage is read from the application component, while the userStorage argument goes
        // only to UserApi.
        mUserStorage = BaseApplication.getComponent().getUserStorage();
    }
}
