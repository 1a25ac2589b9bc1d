/*
 * Builds Retrofit calls to MainService at Constants.BASE_URL and hands each resulting Observable,
 * together with the caller's Subscriber, to a new SubscriberManager. category and filter map the
 * HttpResult wrapper through sm.mHttpResultFunc before subscribing, while loginUser subscribes to
 * the raw ServiceUser response.
 */
package com.nornevel.meterial.api;

import android.content.Context;

import com.nornevel.meterial.bean.ServiceUser;
import com.nornevel.meterial.publiclibrary.api.BaseApi;
import com.nornevel.meterial.publiclibrary.bean.CategoryBean;
import com.nornevel.meterial.publiclibrary.bean.FilterBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.manager.SubscriberManager;
import com.nornevel.meterial.publiclibrary.utils.Constants;

import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Subscriber;

public class MainApi extends BaseApi {

    /**
     * Built by dagger through MainApi_Factory; all four dependencies go straight to BaseApi.
     */
    @Inject
    public MainApi(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context context) {
        super(requestHelper, userStorage, okHttpClient, context);
    }

    @Override
    protected String getBaseUrl() {
        return Constants.BASE_URL;
    }

    public void category(Subscriber s) {
        SubscriberManager<List<CategoryBean.DataEntity>> sm = new SubscriberManager<>();
        // Each call creates a new MainService proxy through Retrofit's create.
        Observable<List<CategoryBean.DataEntity>> o = getRetorfit().create(MainService.class).category()
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    public void filter(Subscriber s) {
        SubscriberManager<FilterBean.DataEntity> sm = new SubscriberManager<>();
        Observable<FilterBean.DataEntity> o = getRetorfit().create(MainService.class).filter().map(sm.mHttpResultFunc);

        sm.toSubscribe(o, s);
    }

    public void loginUser(String user, String password, Subscriber s) {
        SubscriberManager<ServiceUser> sm = new SubscriberManager<>();
        // No mHttpResultFunc mapping here, because MainService declares loginUser as returning
        // ServiceUser directly rather than an HttpResult.
        Observable<ServiceUser> o = getRetorfit().create(MainService.class).loginUser(user, password);
        sm.toSubscribe(o, s);
    }
}
