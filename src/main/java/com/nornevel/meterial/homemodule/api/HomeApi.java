/*
 * Builds home-screen requests against Constants.BASE_URL through the HomeService Retrofit
 * interface. Each request follows one path: create the HomeService proxy from the inherited
 * Retrofit, map the HttpResult<T> envelope down to T with a SubscriberManager's mHttpResultFunc,
 * then pass the Observable and the caller's Subscriber to toSubscribe. The four get...Observable
 * methods only build and return Observables without subscribing, and getHomeData zips three of
 * them into one HomeBean; the other methods subscribe at once. One instance is shared through
 * getInstance.
 */
package com.nornevel.meterial.homemodule.api;

import android.content.Context;

import com.nornevel.meterial.homemodule.bean.BannerBean;
import com.nornevel.meterial.homemodule.bean.HomeActionBean;
import com.nornevel.meterial.homemodule.bean.HomeBean;
import com.nornevel.meterial.homemodule.bean.HomeProductBean;
import com.nornevel.meterial.homemodule.bean.HomeProductGoodBean;
import com.nornevel.meterial.homemodule.bean.HotCityBean;
import com.nornevel.meterial.publiclibrary.api.BaseApi;
import com.nornevel.meterial.publiclibrary.bean.MessageBean;
import com.nornevel.meterial.publiclibrary.bean.SnBean;
import com.nornevel.meterial.publiclibrary.bean.WeiPaySignBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.manager.SubscriberManager;
import com.nornevel.meterial.publiclibrary.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func3;

public class HomeApi extends BaseApi {

    private static HomeApi sHomeApi;

    protected HomeApi(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context mContext) {
        super(requestHelper, userStorage, okHttpClient, mContext);
    }


    @Override
    protected String getBaseUrl() {
        return Constants.BASE_URL;
    }

    /**
     * The first call fixes the constructor arguments; later calls return the same instance
     * whatever they pass, guarded by double-checked locking on HomeApi.class.
     */
    public static HomeApi getInstance(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context mContext) {
        if (sHomeApi == null) {
            synchronized (HomeApi.class) {
                if (sHomeApi == null) {
                    sHomeApi = new HomeApi(requestHelper, userStorage, okHttpClient, mContext);
                }
            }
        }
        return sHomeApi;
    }

    public Observable getHomeBannerObservable() {
        Observable<List<BannerBean>> o = getRetorfit().create(HomeService.class).getHomeBanner()
                .map(new SubscriberManager<List<BannerBean>>().mHttpResultFunc);
        return o;
    }

    public Observable getHomeActionObservable() {
        Observable<List<HomeActionBean>> o = getRetorfit().create(HomeService.class).getHomeACction()
                .map(new SubscriberManager<List<HomeActionBean>>().mHttpResultFunc);
        return o;
    }

    /**
     * Requests the brand list at index 0; its items are HomeProductBean, not the
     * HomeProductGoodBean that getHomeData combines.
     */
    public Observable getHomeProductObservable() {
        Observable<List<HomeProductBean>> o = getRetorfit().create(HomeService.class).getHomeProduct(0)
                .map(new SubscriberManager<List<HomeProductBean>>().mHttpResultFunc);
        return o;
    }

    /**
     * Uses the fixed index 0; this is the source getHomeData places in HomeBean.products, while
     * getHomeProduct asks for other indexes.
     */
    public Observable getHomeProductGoodObservable() {
        Observable<List<HomeProductGoodBean>> o = getRetorfit().create(HomeService.class).getHomeProductGood(0)
                .map(new SubscriberManager<List<HomeProductGoodBean>>().mHttpResultFunc);
        return o;
    }


    public void getHomeData(Subscriber s) {

        // zip waits for one emission from each source and combines them in order: banners,
        // actions, then brand products at index 0. Under RxJava zip rules, an error in any source
        // ends the combined stream with that error, and a source that completes without emitting
        // yields no HomeBean.
        Observable<HomeBean> combined = Observable.zip(getHomeBannerObservable(), getHomeActionObservable(), getHomeProductGoodObservable(), new Func3<List<BannerBean>, List<HomeActionBean>, List<HomeProductGoodBean>, HomeBean>() {
            @Override
            public HomeBean call(List<BannerBean> s, List<HomeActionBean> homeActionBeen, List<HomeProductGoodBean> homeProductBeen) {
                return new HomeBean(s, homeActionBeen, homeProductBeen);
            }
        });
        SubscriberManager<HomeBean> userSubscriberManager = new SubscriberManager<HomeBean>();
        userSubscriberManager.toSubscribe(combined, s);
    }

    /**
     * Same endpoint as getHomeProductGoodObservable but with the caller's index; for example index
     * 3 sends Index/getBrandProduct?index=3.
     */
    public void getHomeProduct(int index, Subscriber s) {
        SubscriberManager<List<HomeProductGoodBean>> sm = new SubscriberManager<>();

        Observable<List<HomeProductGoodBean>> o = getRetorfit().create(HomeService.class).getHomeProductGood(index)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }


    /**
     * Posts id as the userid form field to User/getMsgState and emits MessageBean.DataBean.
     */
    public void getHaveMessage(String id, Subscriber s) {
        SubscriberManager<MessageBean.DataBean> sm = new SubscriberManager<>();
        Observable<MessageBean.DataBean> o = getRetorfit().create(HomeService.class).getMessage(id).map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * limit travels as a query parameter; keywords arrive shaped as BannerBean items.
     */
    public void getKeyword(int limit,  Subscriber s) {
        SubscriberManager<List<BannerBean>> sm = new SubscriberManager<>();
        Observable<List<BannerBean>> o = getRetorfit().create(HomeService.class).getKeyword(limit).map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    public void getHotCity( Subscriber s) {
        SubscriberManager<ArrayList<HotCityBean>> sm = new SubscriberManager<>();
        Observable<ArrayList<HotCityBean>> o = getRetorfit().create(HomeService.class).getHotCity().map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * Posts uid and sn as the userid and sn form fields to WxPay/changewxPay and emits the
     * WeiPaySignBean.
     */
    public void getWxPay(String uid,String sn, Subscriber s) {
        SubscriberManager<WeiPaySignBean> sm = new SubscriberManager<>();
        Observable<WeiPaySignBean> o = getRetorfit().create(HomeService.class).getWxPay(uid,sn).map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * Posts uid and price as form fields to User/toChange; price is sent as the given string,
     * unparsed, and the result is an SnBean.
     */
    public void getWxPaySn(String uid, String price, Subscriber s) {
        SubscriberManager<SnBean> sm = new SubscriberManager<>();
        Observable<SnBean> o = getRetorfit().create(HomeService.class).getWxPaySn(uid, price).map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }
}
