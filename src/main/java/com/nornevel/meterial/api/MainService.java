/*
 * Retrofit interface for the backend, with two GET endpoints that return HttpResult-wrapped
 * category and filter data and a form-encoded POST login.
 */
package com.nornevel.meterial.api;

import com.nornevel.meterial.bean.ServiceUser;
import com.nornevel.meterial.publiclibrary.bean.CategoryBean;
import com.nornevel.meterial.publiclibrary.bean.FilterBean;
import com.nornevel.meterial.publiclibrary.bean.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface MainService {

    @GET("Product/getCategory")
    Observable<HttpResult<List<CategoryBean.DataEntity>>> category();

    @GET("Product/proSearch")
    Observable<HttpResult<FilterBean.DataEntity>> filter();

    /**
     * FormUrlEncoded is required for the Field parameters; the user argument is sent as form field
     * user and pass as pass.
     */
    @FormUrlEncoded
    @POST("Login/login")
    Observable<ServiceUser> loginUser(@Field("user") String user, @Field("pass") String pass);
}
