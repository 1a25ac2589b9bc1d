/*
 * Binds the interceptor named "MineInterceptor" to fifteen of the mine module's activities, keyed
 * by activity class rather than route string. Each value is an array of interceptor names, and
 * each name must match one registered in an InterceptorTable, here MinemoduleInterceptorTable.
 * Seven activities routed in MinemoduleRouteTable get no entry: WebViewActivity,
 * LogisticsInfoActivity, ProCommentActivity, SetPayPassActivity, ForGetPayPassworldActivity,
 * NotifycationActivity and MessageActivity.
 */
package com.chenenyu.router;

import com.chenenyu.router.template.TargetInterceptorsTable;

import java.util.Map;

public class MinemoduleTargetInterceptorsTable implements TargetInterceptorsTable {
    @Override
    public void handle(Map<Class<?>, String[]> interceptors) {
        // Each entry gets a fresh single-element array, so a second interceptor for one activity
        // must go into that array; a second put for the same class would replace it.
        interceptors.put(com.nornevel.meterial.minemoudle.ui.invoiceedit.InvoiceEditActivity.class, new String[]{ "MineInterceptor" });
        interceptors.put(com.nornevel.meterial.minemoudle.ui.password.PasswordSetActivity.class, new String[]{ "MineInterceptor" });
        interceptors.put(com.nornevel.meterial.minemoudle.ui.companyident.CompanyIdentActivity.class, new String[]{ "MineInterceptor" });
        interceptors.put(com.nornevel.meterial.minemoudle.ui.useramount.UserAmountActivity.class, new String[]{ "MineInterceptor" });
        interceptors.put(com.nornevel.meterial.minemoudle.ui.username.UserDataNameActivity.class, new String[]{ "MineInterceptor" });
        interceptors.put(com.nornevel.meterial.minemoudle.ui.about.AboutActivity.class, new String[]{ "MineInterceptor" });
        interceptors.put(com.nornevel.meterial.minemoudle.ui.notifycationset.NotifycationSetActivity.class, new String[]{ "MineInterceptor" });
        interceptors.put(com.nornevel.meterial.minemoudle.ui.invoiceedit.InvoiceAddActivity.class, new String[]{ "MineInterceptor" });
        interceptors.put(com.nornevel.meterial.minemoudle.ui.userphone.UserDataPhoneActivity.class, new String[]{ "MineInterceptor" });
        interceptors.put(com.nornevel.meterial.minemoudle.ui.userident.UserIdentActivity.class, new String[]{ "MineInterceptor" });
        interceptors.put(com.nornevel.meterial.minemoudle.ui.userdata.UserDataActivity.class, new String[]{ "MineInterceptor" });
        interceptors.put(com.nornevel.meterial.minemoudle.ui.sugget.SuggetActivity.class, new String[]{ "MineInterceptor" });
        interceptors.put(com.nornevel.meterial.minemoudle.ui.invoice.InvoiceActivity.class, new String[]{ "MineInterceptor" });
        interceptors.put(com.nornevel.meterial.minemoudle.ui.userevaluate.UserEvaluateActivity.class, new String[]{ "MineInterceptor" });
        interceptors.put(com.nornevel.meterial.minemoudle.ui.collect.UserCollectActivity.class, new String[]{ "MineInterceptor" });
    }
}
