/*
 * Declares the Retrofit endpoints HomeApi calls, each returning an Observable of an HttpResult
 * that wraps the payload type. Every GET method carries a request Cache-Control header of
 * public,max-age=60, which under HTTP caching rules accepts a stored response up to 60 seconds
 * old; the POST methods are form-encoded and send no such header. Paths are relative to the base
 * URL of the Retrofit instance that creates the proxy.
 */
package com.nornevel.meterial.homemodule.api;

import com.nornevel.meterial.homemodule.bean.BannerBean;
import com.nornevel.meterial.homemodule.bean.HomeActionBean;
import com.nornevel.meterial.homemodule.bean.HomeProductBean;
import com.nornevel.meterial.homemodule.bean.HomeProductGoodBean;
import com.nornevel.meterial.homemodule.bean.HotCityBean;
import com.nornevel.meterial.publiclibrary.bean.HttpResult;
import com.nornevel.meterial.publiclibrary.bean.MessageBean;
import com.nornevel.meterial.publiclibrary.bean.SnBean;
import com.nornevel.meterial.publiclibrary.bean.WeiPaySignBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface HomeService {

    @Headers("Cache-Control:public,max-age=60")
    @GET("Index/getBanner")
    Observable<HttpResult<List<BannerBean>>> getHomeBanner();


    @Headers("Cache-Control:public,max-age=60")
    @GET("Index/getCtagList")
    Observable<HttpResult<List<HomeActionBean>>> getHomeACction();

    @Headers("Cache-Control:public,max-age=60")
    @GET("Index/getBrandList")
    Observable<HttpResult<List<HomeProductBean>>> getHomeProduct(@Query("index") int index);

    /**
     * index becomes a query string; for example index 2 requests Index/getBrandProduct?index=2.
     */
    @Headers("Cache-Control:public,max-age=60")
    @GET("Index/getBrandProduct")
    Observable<HttpResult<List<HomeProductGoodBean>>> getHomeProductGood(@Query("index") int index);

    @FormUrlEncoded
    @POST("User/getMsgState")
    Observable<HttpResult<MessageBean.DataBean>> getMessage(@Field("userid")String id);

    @Headers("Cache-Control:public,max-age=60")
    @GET("Product/getKeyword")
    Observable<HttpResult<List<BannerBean>>> getKeyword(@Query("limit")int limit);

    @Headers("Cache-Control:public,max-age=60")
    @GET("Index/hotCity")
    Observable<HttpResult<ArrayList<HotCityBean>>> getHotCity();

    @FormUrlEncoded
    @POST("WxPay/changewxPay")
    Observable<HttpResult<WeiPaySignBean>> getWxPay(@Field("userid")String id, @Field("sn")String sn);

    /**
     * price goes out as text, so the caller controls its formatting.
     */
    @FormUrlEncoded
    @POST("User/toChange")
    Observable<HttpResult<SnBean>> getWxPaySn(@Field("userid")String id, @Field("price")String price);
}
