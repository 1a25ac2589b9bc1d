/*
 * Keeps the client passed in at construction, and getOkHttpClient returns that same instance every
 * time, so plain calls share its interceptors and cache.
 */
package com.nornevel.meterial.publiclibrary.components.okhttp;

import okhttp3.OkHttpClient;

/**
 * Hands the app's OkHttpClient to code that makes plain HTTP calls outside Retrofit.
 */
public class OkHttpHelper {
    private final OkHttpClient mOkHttpClient;

    public OkHttpHelper(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
