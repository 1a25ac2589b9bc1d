package com.chenenyu.router.template;

import com.chenenyu.router.RouteInterceptor;

import java.util.Map;

/**
 * Stand-in for the Router library (com.chenenyu.router), which no registry serves: a module's
 * table, interceptor name to class, that Router.initialize loads by class name.
 */
public interface InterceptorTable {
    void handle(Map<String, Class<? extends RouteInterceptor>> interceptors);
}
