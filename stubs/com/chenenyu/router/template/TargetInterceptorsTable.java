package com.chenenyu.router.template;

import java.util.Map;

/**
 * Stand-in for the Router library (com.chenenyu.router), which no registry serves: a module's
 * table, activity to the names of its interceptors, that Router.initialize loads by class name.
 */
public interface TargetInterceptorsTable {
    void handle(Map<Class<?>, String[]> interceptors);
}
