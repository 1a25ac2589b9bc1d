/*
 * Base presenter for shop screens: on construction it gets a ShopApi from ShopApi.getInstance,
 * passing the injected request helper, user storage and HTTP client together with the application
 * context. It keeps those collaborators in protected fields so subclasses can issue shop requests
 * and read user data without injecting them again.
 */
package com.nornevel.meterial.shopmodule.ui;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.publiclibrary.ui.BasePresenter;
import com.nornevel.meterial.shopmodule.api.ShopApi;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class ShopBasePresenter<T extends MvpView> extends BasePresenter<T> {


    protected UserStorage mUserStorage;
    protected RequestHelper mRequestHelper;
    protected OkHttpClient mOkHttpClient;
    protected ShopApi mShopApi;

    @Inject
    public ShopBasePresenter(Context context, UserStorage userStorage, RequestHelper requestHelper,
                             OkHttpClient okHttpClient) {
        super(context);
        // The API is built with the application-wide context from BaseApplication, not the context
        // argument, which goes only to the superclass constructor.
        mShopApi = ShopApi.getInstance(requestHelper, userStorage, okHttpClient, BaseApplication.getContext());
        this.mUserStorage = userStorage;
        this.mRequestHelper = requestHelper;
        this.mOkHttpClient = okHttpClient;
    }


    @Override
    public void detachView() {
        super.detachView();
    }
}
