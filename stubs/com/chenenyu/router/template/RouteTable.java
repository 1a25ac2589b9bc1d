package com.chenenyu.router.template;

import java.util.Map;

/**
 * Stand-in for the Router library (com.chenenyu.router), which no registry serves: a module's
 * table, path to activity, that Router.initialize loads by class name.
 */
public interface RouteTable {
    void handle(Map<String, Class<?>> routes);
}
