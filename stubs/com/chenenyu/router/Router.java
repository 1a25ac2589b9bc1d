package com.chenenyu.router;

import android.util.Log;

import com.chenenyu.router.template.InterceptorTable;
import com.chenenyu.router.template.RouteTable;
import com.chenenyu.router.template.TargetInterceptorsTable;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Router library (com.chenenyu.router), which no registry serves. initialize
 * loads, for each registered module, the tables com.chenenyu.router.&lt;Module&gt;RouteTable,
 * ...InterceptorTable and ...TargetInterceptorsTable where the module has them; build starts a
 * route by its path.
 */
public class Router {
    private static final String TAG = "Router";
    static final Map<String, Class<?>> routes = new HashMap<>();
    static final Map<String, Class<? extends RouteInterceptor>> interceptors = new HashMap<>();
    static final Map<Class<?>, String[]> targetInterceptors = new HashMap<>();
    static boolean debuggable;

    public static void initialize(Configuration configuration) {
        debuggable = configuration.debuggable;
        for (String module : configuration.modules) {
            String prefix = "com.chenenyu.router." + Character.toUpperCase(module.charAt(0)) + module.substring(1);
            RouteTable routeTable = load(prefix + "RouteTable");
            if (routeTable != null) {
                routeTable.handle(routes);
            }
            InterceptorTable interceptorTable = load(prefix + "InterceptorTable");
            if (interceptorTable != null) {
                interceptorTable.handle(interceptors);
            }
            TargetInterceptorsTable targetTable = load(prefix + "TargetInterceptorsTable");
            if (targetTable != null) {
                targetTable.handle(targetInterceptors);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T load(String className) {
        try {
            return (T) Class.forName(className).newInstance();
        } catch (ClassNotFoundException e) {
            if (debuggable) {
                Log.i(TAG, "no table " + className);
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className, e);
        }
    }

    public static RouteRequest build(String path) {
        return new RouteRequest(path);
    }
}
