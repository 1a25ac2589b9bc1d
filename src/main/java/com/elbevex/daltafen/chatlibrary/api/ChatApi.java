/*
 * Fetches a user's message state over the network: getInstance builds one shared ChatApi, and
 * getHaveMessage creates the Retrofit ChatService from it, posts the user id, unwraps the
 * HttpResult to its MessageBean.DataBean and hands the result to the caller's subscriber.
 */
package com.elbevex.daltafen.chatlibrary.api;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.api.BaseApi;
import com.nornevel.meterial.publiclibrary.bean.MessageBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.manager.SubscriberManager;
import com.nornevel.meterial.publiclibrary.utils.Constants;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Subscriber;

public class ChatApi extends BaseApi {

    /**
     * Shared instance, set once by getInstance and reused afterwards.
     */
    private static ChatApi sUtilsApi;

    public ChatApi(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context mContext) {
        super(requestHelper, userStorage, okHttpClient, mContext);
    }

    @Override
    protected String getBaseUrl() {
        return Constants.BASE_URL;
    }

    /**
     * Only the first call's arguments are used; later calls return the existing instance and
     * ignore what they are given.
     */
    public static ChatApi getInstance(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context mContext) {
        if (sUtilsApi == null) {
            synchronized (ChatApi.class) {
                if (sUtilsApi == null) {
                    sUtilsApi = new ChatApi(requestHelper, userStorage, okHttpClient, mContext);
                }
            }
        }
        return sUtilsApi;
    }

    public void getHaveMessage(String userid, Subscriber subscriber){
        SubscriberManager<MessageBean.DataBean> subscriberManager = new SubscriberManager<>();
        // Going by the declared types, mHttpResultFunc turns each HttpResult of
        // MessageBean.DataBean into the DataBean itself.
        Observable<MessageBean.DataBean> observable = getRetorfit().create(ChatService.class)
                .getMessage(userid)
                .map(subscriberManager.mHttpResultFunc);
        subscriberManager.toSubscribe(observable, subscriber);

    }
}
