/*
 * Registers the immodule's four account screens (register, forget, login and find-password) in the
 * shared routes map, each under a string equal to its simple class name.
 */
package com.chenenyu.router;

import com.chenenyu.router.template.RouteTable;

import java.util.Map;

public class ImmoduleRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routes) {
        routes.put("RegisterActivity", com.nornevel.meterial.immodule.ui.register.RegisterActivity.class);
        routes.put("ForgetActivity", com.nornevel.meterial.immodule.ui.forget.ForgetActivity.class);
        routes.put("LoginActivity", com.nornevel.meterial.immodule.ui.login.LoginActivity.class);
        routes.put("FindPasswordActivity", com.nornevel.meterial.immodule.ui.findpassword.FindPasswordActivity.class);
    }
}
