/*
 * Generic base presenter for home-module views. The constructor gets a HomeApi from
 * HomeApi.getInstance, using the request helper, user storage, HTTP client and application
 * context. It keeps those three collaborators in protected fields for subclasses.
 */
package com.nornevel.meterial.homemodule.ui;

import android.content.Context;

import com.nornevel.meterial.homemodule.api.HomeApi;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.publiclibrary.ui.BasePresenter;

import okhttp3.OkHttpClient;

public class HomeModulePresenter<T  extends MvpView> extends BasePresenter<T> {

    protected HomeApi mHomeApi;
    protected UserStorage mUserStorage;
    protected RequestHelper mRequestHelper;
    protected OkHttpClient mOkHttpClient;

    public HomeModulePresenter(Context context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context);
        // Uses BaseApplication.getContext instead of the context passed in, which goes only to the
        // superclass.
        mHomeApi = HomeApi.getInstance(requestHelper,userStorage,okHttpClient, BaseApplication.getContext());
        mUserStorage = userStorage;
        mRequestHelper = requestHelper;
        mOkHttpClient = okHttpClient;
    }

    @Override
    public void detachView() {
        super.detachView();

    }
}
