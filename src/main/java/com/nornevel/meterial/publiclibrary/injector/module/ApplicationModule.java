/*
 * Supplies the application-wide objects of a Dagger graph: the application Context, the default
 * EventBus, an HTTP disk cache, two OkHttpClient instances, system services, interceptors, storage
 * helpers and two file-backed caches. Providers depend on each other only through their
 * parameters, so Dagger decides the call order. Both OkHttpClient bindings share one Cache and the
 * same interceptors, because the unnamed client is derived from the "api" one. CategoryCacheImpl
 * and FilterCacheImpl share one Serializer, one FileManager and the pool from ThreadPoolManager.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import android.app.NotificationManager;
import android.content.Context;
import android.view.LayoutInflater;

import com.nornevel.meterial.publiclibrary.cache.CategoryCacheImpl;
import com.nornevel.meterial.publiclibrary.cache.FileManager;
import com.nornevel.meterial.publiclibrary.cache.FilterCacheImpl;
import com.nornevel.meterial.publiclibrary.cache.serializer.Serializer;
import com.nornevel.meterial.publiclibrary.components.okhttp.CacheInterceptor;
import com.nornevel.meterial.publiclibrary.components.okhttp.HeaderInterceptor;
import com.nornevel.meterial.publiclibrary.components.okhttp.HttpLoggingInterceptor;
import com.nornevel.meterial.publiclibrary.components.okhttp.OkHttpHelper;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.SearchStorage;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.manager.ThreadPoolManager;

import dagger.Provides;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@dagger.Module
public class ApplicationModule {
    /**
     * Any Context may be passed in. The providers below always go through getApplicationContext(),
     * so the graph never hands out the object that was passed.
     */
    private Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideApplicationContext() {
        // This is the Context injected into the interceptors, storage and caches below. They all
        // receive the application context, even if the module was built with an Activity.
        return this.context.getApplicationContext();
    }

    @Provides
    @Singleton
    public EventBus provideBusEvent() {
        return EventBus.getDefault();
    }

    @Provides
    @Singleton
    @Named("api")
    public OkHttpClient provideApiOkHttpClient(CacheInterceptor mCacheInterceptor, Cache cache, HeaderInterceptor headerInterceptor) {
        // Each phase (connect, read, write) gets its own 10 second limit.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Application interceptors run in the order they are added: logging, then headers, then
        // cache. Logging therefore sees each request before the header interceptor changes it.
        builder.addInterceptor(logging);
        builder.addInterceptor(headerInterceptor);
        builder.addInterceptor(mCacheInterceptor);
        // The same CacheInterceptor instance is also a network interceptor. It runs a second time,
        // after OkHttp's cache layer, but only for calls that actually reach the network.
        builder.addNetworkInterceptor(mCacheInterceptor);
        builder.cache(cache);
        return builder.build();
    }

    @Provides
    @Singleton
    public Cache providerCache() {
        // The cache lives in "xycCache" under the app's private cache directory.
        File httpCacheDirectory = new File(this.context.getApplicationContext().getCacheDir(), "xycCache");
        // The maximum size is 10 * 1024 * 1024 = 10,485,760 bytes. OkHttp evicts the oldest
        // entries beyond that.
        Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
        return cache;
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(@Named("api") OkHttpClient mOkHttpClient) {
        // newBuilder() keeps the api client's interceptors, cache, connection pool and dispatcher.
        // The timeouts set here equal the ones already there, so this client behaves like the api
        // client.
        OkHttpClient.Builder builder = mOkHttpClient.newBuilder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS);
        return builder.build();
    }

    @Provides
    @Singleton
    public LayoutInflater provideLayoutInflater(Context context) {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Provides
    @Singleton
    public NotificationManager provideNotificationManager(Context mContext) {
        return (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides
    @Singleton
    public CacheInterceptor provideCacheInterceptor(Context context) {
        return new CacheInterceptor(context);
    }

    @Provides
    @Singleton
    public HeaderInterceptor provideHeaderInterceptor(Context context) {
        return new HeaderInterceptor(context);
    }


    @Provides
    @Singleton
    public UserStorage provideUserStorage(Context mContext) {
        return new UserStorage(mContext);
    }


    @Provides
    @Singleton
    public RequestHelper provideRequestHelper(Context mContext, UserStorage mUserStorage) {
        return new RequestHelper(mContext, mUserStorage);
    }

    @Provides
    @Singleton
    public OkHttpHelper provideOkHttpHelper(OkHttpClient mOkHttpClient) {
        // This receives the unnamed OkHttpClient from provideOkHttpClient, not the @Named("api")
        // one.
        return new OkHttpHelper(mOkHttpClient);
    }

    @Provides
    @Singleton
    public CategoryCacheImpl provideCategoryCacheImpl(Context context, Serializer serializer, FileManager fileManager) {
        // The pool from ThreadPoolManager.getThreadPoll() is also passed to FilterCacheImpl, so
        // both caches share its threads.
        return new CategoryCacheImpl(context, serializer, fileManager, ThreadPoolManager.getThreadPoll());
    }

    @Provides
    @Singleton
    public FileManager provideFileManager() {
        // Both cache implementations receive this single FileManager and the single Serializer
        // below.
        return new FileManager();
    }

    @Provides
    @Singleton
    public Serializer provideSerializer() {
        return new Serializer();
    }

    @Provides
    @Singleton
    public FilterCacheImpl providerFilterCacheImpl(Context context, Serializer serializer, FileManager fileManager) {
        return new FilterCacheImpl(context, serializer, fileManager, ThreadPoolManager.getThreadPoll());
    }

    @Provides
    @Singleton
    public SearchStorage providerSearchStorage() {
        return new SearchStorage();
    }

}
