/*
 * Starts the app with a saved login, routes to the recharge screen, and replaces its private "api"
 * field with a proxy that records the payment request instead of handing it on. An amount is typed
 * and submitted. The test checks that the request carries the server's prepay values and a sign,
 * and that the account balance is unchanged.
 */
package com.nornevel.meterial.ui.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.chenenyu.router.Router;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.R;
import com.nornevel.meterial.Screens;
import com.nornevel.meterial.ui.main.Launcher;
import com.nornevel.meterial.ui.main.MainRootActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import server.Ask;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void anAmountGetsARechargeNumberAndItsWeChatSignAndStaysUnpaid() throws Exception {
        MainRootActivity main = Launcher.start().get();
        Launcher.pastSplash(main);
        Launcher.savedLogin("test1234");
        // The route may start other screens first, so the queue is read until the recharge
        // screen's intent appears.
        Router.build("RechargeActivity").go(main);
        Intent opened = shadowOf(main).getNextStartedActivity();
        while (!RechargeActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(main).getNextStartedActivity();
        }
        RechargeActivity recharge = Screens.open(RechargeActivity.class, opened);

        AtomicReference<PayReq> sent = new AtomicReference<>();
        // The proxy records the argument of sendReq. It answers false to methods returning boolean
        // and null to all others.
        Field api = RechargeActivity.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(recharge, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.set((PayReq) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                }));

        EditText money = (EditText) recharge.findViewById(R.id.ed_money);
        // Input keeps at most two decimals and truncates: "12.345" becomes "12.34", not "12.35".
        money.setText("12.345");
        assertEquals("12.34", money.getText().toString());
        recharge.findViewById(R.id.tv_submit).performClick();
        // Submitting asks the server for a recharge number and its sign, then calls sendReq on the
        // proxy.
        Await.until(() -> sent.get() != null);

        PayReq req = sent.get();
        assertTrue(req.prepayId.startsWith("wx"));
        assertEquals("1234567890", req.partnerId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertNotNull(req.sign);
        // The raw user info must still show a balance of "5000.00", since the request was only
        // recorded and never paid.
        assertTrue(Ask.post("User/UserInfo", "userid", "1").contains("\"amount\":\"5000.00\""));
    }
}
