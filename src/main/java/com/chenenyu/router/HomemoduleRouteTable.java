/*
 * Fills the shared routes map with the home module's three activities, keyed by the route strings
 * callers navigate with; a repeated key would overwrite the earlier class.
 */
package com.chenenyu.router;

import com.chenenyu.router.template.RouteTable;

import java.util.Map;

public class HomemoduleRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routes) {
        routes.put("HomePositionActivity", com.nornevel.meterial.homemodule.ui.homeposition.HomePositionActivity.class);
        routes.put("HomeSearchActivity", com.nornevel.meterial.homemodule.ui.homeseach.HomeSearchActivity.class);
        routes.put("CitySelectActivity", com.nornevel.meterial.homemodule.ui.AddressSelect.CitySelectActivity.class);
    }
}
