/*
 * Adds the home module's one interceptor to the shared interceptor map under the name
 * "HomeInterceptor", which the target table refers to.
 */
package com.chenenyu.router;

import com.chenenyu.router.template.InterceptorTable;

import java.util.Map;

public class HomemoduleInterceptorTable implements InterceptorTable {
    @Override
    public void handle(Map<String, Class<? extends RouteInterceptor>> routes) {
        routes.put("HomeInterceptor", com.nornevel.meterial.homemodule.ui.HomeIntercept.class);
    }
}
