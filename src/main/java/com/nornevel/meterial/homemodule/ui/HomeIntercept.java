/*
 * Router interceptor registered as HomeInterceptor; it passes every route on through chain.process
 * without changing or blocking it.
 */
package com.nornevel.meterial.homemodule.ui;

import android.support.annotation.NonNull;

import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.RouteResponse;
import com.chenenyu.router.annotation.Interceptor;

@Interceptor(value = "HomeInterceptor")
public class HomeIntercept implements RouteInterceptor {
    @NonNull
    @Override
    public RouteResponse intercept(Chain chain) {
        return chain.process();
    }
}
