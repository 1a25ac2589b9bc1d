package com.chenenyu.router;

import android.content.Context;

/**
 * Stand-in for the Router library (com.chenenyu.router), which no registry serves: a check that a
 * route passes through before its activity starts.
 */
public interface RouteInterceptor {

    RouteResponse intercept(Chain chain);

    interface Chain {
        RouteRequest getRequest();

        Context getContext();

        /** Goes on to the next interceptor, or starts the activity after the last. */
        RouteResponse process();

        /** Stops the route here. */
        RouteResponse intercept();
    }
}
