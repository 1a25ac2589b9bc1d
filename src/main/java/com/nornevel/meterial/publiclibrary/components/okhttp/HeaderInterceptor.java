/*
 * Adds two headers to every outgoing request: platform, fixed to android, and version, taken from
 * the installed package's version name. It then passes the rebuilt request on.
 */
package com.nornevel.meterial.publiclibrary.components.okhttp;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the headers that tell the server which client asks: the platform and the app's version.
 */
public class HeaderInterceptor implements Interceptor {
    private final Context mContext;

    public HeaderInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any existing value under the same name instead of adding a second one.
        return chain.proceed(chain.request().newBuilder()
                .header("platform", "android")
                .header("version", versionName())
                .build());
    }

    /**
     * Looked up on every request. A missing package or an absent version name yields the empty
     * string, so the header is always set.
     */
    private String versionName() {
        try {
            String name = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
