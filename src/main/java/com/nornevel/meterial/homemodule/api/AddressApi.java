/*
 * Supplies one lazily created AddressApi and a single request that fetches an address bean through
 * the AddressService proxy. getInstance builds the shared instance on first use; getSeekAddress
 * then creates the service from the inherited Retrofit and hands the Observable, with the caller's
 * Subscriber, to a SubscriberManager.
 */
package com.nornevel.meterial.homemodule.api;

import android.content.Context;

import com.nornevel.meterial.homemodule.bean.AlibabaAddress;
import com.nornevel.meterial.publiclibrary.api.BaseApi;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.manager.SubscriberManager;
import com.nornevel.meterial.publiclibrary.utils.Constants;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Subscriber;

/**
 * Points at the IP-to-region lookup's base, Constants.IP_URL, rather than the Constants.BASE_URL
 * that HomeApi uses.
 */
public class AddressApi extends BaseApi {

    private static final String sAlibaba = Constants.IP_URL;
    private static AddressApi sUtilsApi;


    public AddressApi(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context mContext) {
        super(requestHelper, userStorage, okHttpClient, mContext);
    }


    @Override
    protected String getBaseUrl() {
        return sAlibaba;
    }

    public static AddressApi getInstance(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context mContext) {
        // Double-checked creation: the first call's arguments build the instance and later
        // arguments are ignored. The lock is HomeApi.class, the same monitor HomeApi.getInstance
        // takes.
        if (sUtilsApi == null) {
            synchronized (HomeApi.class) {
                if (sUtilsApi == null) {
                    sUtilsApi = new AddressApi(requestHelper, userStorage, okHttpClient, mContext);
                }
            }
        }
        return sUtilsApi;
    }

    public void getSeekAddress(Subscriber s) {
        SubscriberManager<AlibabaAddress> userSubscriberManager = new SubscriberManager<>();
        // There is no mHttpResultFunc map here, unlike HomeApi, so the Subscriber receives the
        // address bean exactly as the service emits it.
        Observable<AlibabaAddress> o = getRetorfit().create(AddressService.class).getSeekAddress();
        userSubscriberManager.toSubscribe(o, s);
    }

}
