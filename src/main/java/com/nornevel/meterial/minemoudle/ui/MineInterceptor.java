/*
 * Route interceptor that stops a navigation when the request's extras say the user is not logged
 * in, showing a toast and opening LoginActivity with a fade; any other request goes on to its
 * target.
 */
package com.nornevel.meterial.minemoudle.ui;

import android.support.annotation.NonNull;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.RouteRequest;
import com.chenenyu.router.RouteResponse;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Interceptor;

@Interceptor("MineInterceptor")
public class MineInterceptor implements RouteInterceptor {

    @NonNull
    @Override
    public RouteResponse intercept(Chain chain) {

        RouteResponse response;
        final RouteRequest request = chain.getRequest();

        // A bundle without the isLogin key also blocks, since getBoolean then returns false; only
        // null extras skip the check.
        if (request.getExtras() != null && !request.getExtras().getBoolean("isLogin")) {
            ToastUtil.toast("请先登录");
            Router.build("LoginActivity").anim(R.anim.fade_in, R.anim.fade_out).go(chain.getContext());
            response = chain.intercept();
        } else {
            response = chain.process();
        }
        return response;

    }
}
