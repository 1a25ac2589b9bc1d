/*
 * Builds Retrofit clients for a base URL supplied by a subclass and picks one of three timeout
 * tiers from a network state code read on each getRetorfit call. The constructor stores its
 * dependencies, creates the Gson and RxJava factories and builds the nice-tier Retrofit on the
 * injected client unchanged. currentNetStatus returns that prebuilt instance for NICE, builds the
 * mid tier once with 15-second timeouts, and builds a new bad-tier instance with 20-second
 * timeouts on every BAD call. All tiers share the same factories and base URL.
 */
package com.nornevel.meterial.publiclibrary.api;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.utils.NetWorkUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * api抽象父类,网络服务根据网络状态提供三档服务 卡、次卡、好卡
 */
public abstract class BaseApi {
    private static final int NICETIME = 10;
    /**
     * Seconds, applied alike to connect, read and write timeouts of the derived clients.
     */
    private static final int MIDTIME = 15;
    private static final int BADTIME = 20;
    /**
     * Tier codes consumed by currentNetStatus, distinct from the codes NetWorkUtil returns.
     */
    public final static int NICE = 0;
    public final static int MID = 1;
    public final static int BAD = 2;

    protected RequestHelper mRequestHelper;
    protected UserStorage mUserStorage;
    protected OkHttpClient mOkHttpClient;
    protected Context mContext;

    /**
     * The nice instance is set in the constructor, the mid one stays null until the first MID
     * request, and the bad one is replaced on each BAD request.
     */
    private Retrofit mNiceRetrofit;
    private Retrofit mMidRetrofit;
    private Retrofit mBadRetrofit;

    private RxJavaCallAdapterFactory mRxJavaCallAdapterFactory;
    private GsonConverterFactory mGsonConverterFactory;

    /**
     * getBaseUrl is called here, during the base constructor and before subclass field
     * initializers run, so an override must not rely on subclass instance fields.
     */
    protected BaseApi(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context context) {
        mRequestHelper = requestHelper;
        mUserStorage = userStorage;
        mOkHttpClient = okHttpClient;
        mContext = context;
        initConverterFactory();
        mNiceRetrofit = new Retrofit.Builder()
                .client(okHttpClient)          //提供OkHttpClient传入retrofit中,不然底层又会自己new一个
                .baseUrl(getBaseUrl())
                .addConverterFactory(mGsonConverterFactory)
                .addCallAdapterFactory(mRxJavaCallAdapterFactory)
                .build();
    }

    /**
     * 初始化gson转换工厂和rxjava的访问工厂
     */
    private void initConverterFactory() {
        // The null checks create each factory once; the later calls from currentNetStatus leave
        // them unchanged.
        if (mGsonConverterFactory == null) {
            mGsonConverterFactory = GsonConverterFactory.create();
        }
        if (mRxJavaCallAdapterFactory == null) {
            mRxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();
        }
    }

    public Retrofit getRetorfit() {
        // Codes map as 0 or 2 to BAD, 3 to MID, and 1, 4 or 5 to NICE; for example, flag 3 gives
        // status MID and so the 15-second client.
        int flag = NetWorkUtil.getNetworkState(mContext);
        int status;
        // 网络状态码映射到三档服务
        if (flag == 2 || flag == 0) {
            status = BAD;
        } else if (flag == 3) {
            status = MID;
        } else if (flag == 4 || flag == 1 || flag == 5) {
            status = NICE;
        } else {
            status = NICETIME;
        }
        return currentNetStatus(status);
    }

    private Retrofit currentNetStatus(int status) {
        Retrofit retrofit = null;
        // newBuilder starts from the injected client's configuration and shares its connection
        // pool, so the derived clients differ from it only in the timeouts set below.
        OkHttpClient.Builder builder = mOkHttpClient.newBuilder();
        final OkHttpClient httpClient;
        if (status == NICE) {
            retrofit = mNiceRetrofit;
        } else if (status == MID) {
            // Built only on the first MID request; later MID requests reuse this instance.
            if (mMidRetrofit == null) {
                httpClient = builder
                        .connectTimeout(MIDTIME, TimeUnit.SECONDS)
                        .readTimeout(MIDTIME, TimeUnit.SECONDS)
                        .writeTimeout(MIDTIME, TimeUnit.SECONDS)
                        .build();
                initConverterFactory();
                mMidRetrofit = new Retrofit.Builder()
                        .addConverterFactory(mGsonConverterFactory)
                        .client(httpClient)
                        .baseUrl(getBaseUrl())
                        .addCallAdapterFactory(mRxJavaCallAdapterFactory)
                        .build();
            }
            retrofit = mMidRetrofit;
        } else if (status == BAD) {
            // Unlike the mid tier, this branch builds a new client and Retrofit on every BAD
            // request, and mBadRetrofit holds only the latest one.
            httpClient = builder
                    .connectTimeout(BADTIME, TimeUnit.SECONDS)
                    .readTimeout(BADTIME, TimeUnit.SECONDS)
                    .writeTimeout(BADTIME, TimeUnit.SECONDS)
                    .build();
            initConverterFactory();
            mBadRetrofit = new Retrofit.Builder()
                    .addConverterFactory(mGsonConverterFactory)
                    .client(httpClient)
                    .baseUrl(getBaseUrl())
                    .addCallAdapterFactory(mRxJavaCallAdapterFactory)
                    .build();
            retrofit = mBadRetrofit;
        }
        return retrofit;
    }

    /**
     * Called each time a Retrofit is built, including from the constructor; Retrofit rejects a
     * base URL whose path does not end in "/".
     */
    protected abstract String getBaseUrl();
}
