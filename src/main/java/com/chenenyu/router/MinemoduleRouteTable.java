/*
 * Registers all twenty-two activities of the minemoudle package in the shared routes map, each
 * under a route string equal to its simple class name. Each put adds one entry, and order matters
 * only if two keys collide, in which case the later class wins. Route strings are matched exactly,
 * including their existing spellings.
 */
package com.chenenyu.router;

import com.chenenyu.router.template.RouteTable;

import java.util.Map;

public class MinemoduleRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routes) {
        // InvoiceEditActivity and InvoiceAddActivity, further down, live in the same invoiceedit
        // package but get separate route keys.
        routes.put("InvoiceEditActivity", com.nornevel.meterial.minemoudle.ui.invoiceedit.InvoiceEditActivity.class);
        routes.put("PasswordSetActivity", com.nornevel.meterial.minemoudle.ui.password.PasswordSetActivity.class);
        // WebViewActivity is routed here but has no MineInterceptor entry in the
        // target-interceptors table, unlike most activities of this module.
        routes.put("WebViewActivity", com.nornevel.meterial.minemoudle.ui.webview.WebViewActivity.class);
        routes.put("CompanyIdentActivity", com.nornevel.meterial.minemoudle.ui.companyident.CompanyIdentActivity.class);
        routes.put("UserAmountActivity", com.nornevel.meterial.minemoudle.ui.useramount.UserAmountActivity.class);
        routes.put("LogisticsInfoActivity", com.nornevel.meterial.minemoudle.ui.logisticsinfo.LogisticsInfoActivity.class);
        routes.put("ProCommentActivity", com.nornevel.meterial.minemoudle.ui.procomment.ProCommentActivity.class);
        routes.put("SetPayPassActivity", com.nornevel.meterial.minemoudle.ui.payPass.SetPayPassActivity.class);
        routes.put("UserDataNameActivity", com.nornevel.meterial.minemoudle.ui.username.UserDataNameActivity.class);
        routes.put("AboutActivity", com.nornevel.meterial.minemoudle.ui.about.AboutActivity.class);
        routes.put("NotifycationSetActivity", com.nornevel.meterial.minemoudle.ui.notifycationset.NotifycationSetActivity.class);
        routes.put("InvoiceAddActivity", com.nornevel.meterial.minemoudle.ui.invoiceedit.InvoiceAddActivity.class);
        routes.put("UserDataPhoneActivity", com.nornevel.meterial.minemoudle.ui.userphone.UserDataPhoneActivity.class);
        routes.put("UserIdentActivity", com.nornevel.meterial.minemoudle.ui.userident.UserIdentActivity.class);
        // The key repeats the class name's spelling exactly, so a caller must pass
        // "ForGetPayPassworldActivity" character for character, because map lookup is
        // case-sensitive.
        routes.put("ForGetPayPassworldActivity", com.nornevel.meterial.minemoudle.ui.passforgetpass.ForGetPayPassworldActivity.class);
        routes.put("UserDataActivity", com.nornevel.meterial.minemoudle.ui.userdata.UserDataActivity.class);
        routes.put("SuggetActivity", com.nornevel.meterial.minemoudle.ui.sugget.SuggetActivity.class);
        routes.put("InvoiceActivity", com.nornevel.meterial.minemoudle.ui.invoice.InvoiceActivity.class);
        routes.put("NotifycationActivity", com.nornevel.meterial.minemoudle.ui.notifycation.NotifycationActivity.class);
        routes.put("UserEvaluateActivity", com.nornevel.meterial.minemoudle.ui.userevaluate.UserEvaluateActivity.class);
        routes.put("UserCollectActivity", com.nornevel.meterial.minemoudle.ui.collect.UserCollectActivity.class);
        routes.put("MessageActivity", com.nornevel.meterial.minemoudle.ui.message.MessageActivity.class);
    }
}
