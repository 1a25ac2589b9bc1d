/*
 * Requests one page of a user's messages: GetMessage builds the nested ChatService from
 * getRetorfit(), posts userid, type, index and limit as form fields to User/getMessage, unwraps
 * the HttpResult to its MessageBean and passes the stream and the caller's subscriber to
 * SubscriberManager.toSubscribe. Each call creates a fresh SubscriberManager and service proxy,
 * and instances are made directly through the constructor.
 */
package com.hyphenate.easeui.api;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.api.BaseApi;
import com.nornevel.meterial.publiclibrary.bean.HttpResult;
import com.nornevel.meterial.publiclibrary.bean.MessageBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.manager.SubscriberManager;
import com.nornevel.meterial.publiclibrary.utils.Constants;

import okhttp3.OkHttpClient;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;
import rx.Subscriber;

public class ChatApi extends BaseApi {

    public ChatApi(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context mContext) {
        super(requestHelper, userStorage, okHttpClient, mContext);
    }

    @Override
    protected String getBaseUrl() {
        return Constants.BASE_URL;
    }


    /**
     * 分页获取用户的消息
     *
     * @param userid     用户id
     * @param type       消息类型
     * @param index      页码
     * @param limit      每页条数
     * @param subscriber
     */
    public void GetMessage(int userid, int type, int index, int limit, Subscriber subscriber) {
        SubscriberManager<MessageBean> subscriberManager = new SubscriberManager<>();
        // ChatService here resolves to the nested interface below, not to any same-named type
        // elsewhere; mHttpResultFunc maps HttpResult of MessageBean to MessageBean.
        Observable<MessageBean> observable = getRetorfit().create(ChatService.class)
                .GetMessage(userid, type, index, limit)
                .map(subscriberManager.mHttpResultFunc);
        subscriberManager.toSubscribe(observable, subscriber);

    }


    /**
     * Retrofit fills in the implementation from the annotations; the four ints are sent as
     * form-encoded fields.
     */
    public interface ChatService {
        // 获取消息
        @FormUrlEncoded
        @POST("User/getMessage")
        Observable<HttpResult<MessageBean>> GetMessage(@Field("userid") int userid,
                                                       @Field("type") int type,
                                                       @Field("index") int index,
                                                       @Field("limit") int limit);

    }
}
