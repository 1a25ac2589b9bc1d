/*
 * Lets responses come from OkHttp's cache while offline, and lets each request's own cache rules
 * decide storage while online. Connectivity is checked on every call: offline requests are forced
 * to the cache, and online responses get their Cache-Control header replaced by the request's.
 */
package com.nornevel.meterial.publiclibrary.components.okhttp;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.utils.NetWorkUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Online, a response is kept as long as its request's Cache-Control allows (the services ask
 * max-age for the lists that may be shown a little late); offline, the cache answers.
 */
public class CacheInterceptor implements Interceptor {
    private final Context mContext;

    public CacheInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean online = NetWorkUtil.isNetworkConnected(mContext);
        if (!online) {
            // FORCE_CACHE makes OkHttp answer only from the cache; with no cached entry it returns
            // a 504 response instead of going to the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        if (online) {
            return response.newBuilder()
                    .header("Cache-Control", request.cacheControl().toString())
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }
}
