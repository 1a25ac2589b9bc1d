/*
 * Retrofit declaration of one form-encoded POST to User/getMsgState that sends userid as a field
 * and returns an RxJava Observable.
 */
package com.elbevex.daltafen.chatlibrary.api;

import com.nornevel.meterial.publiclibrary.bean.HttpResult;
import com.nornevel.meterial.publiclibrary.bean.MessageBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ChatService {

    @FormUrlEncoded
    @POST("User/getMsgState")
    Observable<HttpResult<MessageBean.DataBean>> getMessage(@Field("userid") String userid);
}
