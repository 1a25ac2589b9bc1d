/*
 * Base presenter for account screens: it keeps the storage, request helper and HTTP client it is
 * given and obtains the shared UserApi from them, so subclasses call mUserApi directly.
 */
package com.nornevel.meterial.immodule.ui;

import android.content.Context;

import com.nornevel.meterial.immodule.api.UserApi;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.publiclibrary.ui.BasePresenter;

import okhttp3.OkHttpClient;

public class UserBasePresenter<T extends MvpView> extends BasePresenter<T> {
    protected UserStorage mUserStorage;
    protected RequestHelper mRequestHelper;
    protected UserApi mUserApi;
    protected OkHttpClient mOkHttpClient;

    public UserBasePresenter(Context context, UserStorage mUserStorage,
                             RequestHelper mRequestHelper, OkHttpClient mOkHttpClient) {
        super(context);
        this.mUserStorage = mUserStorage;
        this.mRequestHelper = mRequestHelper;
        this.mOkHttpClient = mOkHttpClient;
        // The application context is passed here, not the context given to this presenter; because
        // UserApi is a singleton, only the first presenter's storage, helper and client are ever
        // used to build it.
        mUserApi = UserApi.getInstace(mRequestHelper, mUserStorage, mOkHttpClient, BaseApplication.getContext());
    }


}
