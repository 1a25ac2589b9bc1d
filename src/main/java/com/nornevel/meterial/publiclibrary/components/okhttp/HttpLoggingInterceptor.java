/*
 * Logs each call's method, URL, headers and bodies to the debug log, but only after setLevel has
 * been given a level; until then requests pass straight through.
 */
package com.nornevel.meterial.publiclibrary.components.okhttp;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Once its level is BODY, logs each call: its request and response lines, headers and bodies.
 */
public class HttpLoggingInterceptor implements Interceptor {
    private static final String TAG = "OkHttp";

    public enum Level {
        BODY
    }

    /**
     * Null until setLevel is called; any non-null value turns on full logging.
     */
    private Level level;

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == null) {
            return chain.proceed(request);
        }
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Log.d(TAG, request.headers().toString());
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            // The body is written into a separate buffer so it can be read as text, and it is
            // decoded as UTF-8 whatever its content type.
            request.body().writeTo(buffer);
            Log.d(TAG, buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        Log.d(TAG, "<-- " + response.code() + " " + response.request().url());
        Log.d(TAG, response.headers().toString());
        // peekBody copies the body without consuming it, so the caller can still read the
        // response. The unlimited size means the whole body is buffered in memory.
        Log.d(TAG, response.peekBody(Long.MAX_VALUE).string());
        return response;
    }
}
