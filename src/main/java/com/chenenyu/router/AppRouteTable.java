/*
 * Fills the map the router passes in with three activity classes, each keyed by its simple name; a
 * repeated key would replace the earlier entry.
 */
package com.chenenyu.router;

import com.chenenyu.router.template.RouteTable;

import java.util.Map;

public class AppRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routes) {
        routes.put("MainRootActivity", com.nornevel.meterial.ui.main.MainRootActivity.class);
        routes.put("RechargeActivity", com.nornevel.meterial.ui.recharge.RechargeActivity.class);
        routes.put("WXPayEntryActivity", com.nornevel.meterial.wxapi.WXPayEntryActivity.class);
    }
}
