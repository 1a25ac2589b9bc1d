/*
 * Attaches the interceptor named "HomeInterceptor" to HomePositionActivity, keyed by class; the
 * name must match the one registered in HomemoduleInterceptorTable.
 */
package com.chenenyu.router;

import com.chenenyu.router.template.TargetInterceptorsTable;

import java.util.Map;

public class HomemoduleTargetInterceptorsTable implements TargetInterceptorsTable {
    @Override
    public void handle(Map<Class<?>, String[]> interceptors) {
        interceptors.put(com.nornevel.meterial.homemodule.ui.homeposition.HomePositionActivity.class, new String[]{ "HomeInterceptor" });
    }
}
