/*
 * Adds the mine module's single interceptor under the name "MineInterceptor", which
 * MinemoduleTargetInterceptorsTable attaches to most of that module's activities.
 */
package com.chenenyu.router;

import com.chenenyu.router.template.InterceptorTable;

import java.util.Map;

public class MinemoduleInterceptorTable implements InterceptorTable {
    @Override
    public void handle(Map<String, Class<? extends RouteInterceptor>> routes) {
        routes.put("MineInterceptor", com.nornevel.meterial.minemoudle.ui.MineInterceptor.class);
    }
}
