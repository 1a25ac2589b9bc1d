/*
 * Sends WeChat's payment answer to the app through the WeChat SDK's own message channel.
 * weChatAnswers() builds a PayResp with the given error code and sends it to WXPayEntryActivity
 * with MMessageActV2. It then opens the activity that sending started. The tests check how the
 * payment screen and the toasts react, and that a closed payment screen raises no subscriber error
 * on the default EventBus.
 */
package com.nornevel.meterial.shopmodule;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.idle;
import static com.nornevel.meterial.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.nornevel.meterial.Screens;
import com.nornevel.meterial.TestLogin;
import com.nornevel.meterial.shopmodule.ui.dopay.DoPayActivity;
import com.nornevel.meterial.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.SubscriberExceptionEvent;

import java.util.ArrayList;
import java.util.List;

import server.ShopServer;

/** WeChat's pay result, handed to the app the way the WeChat app hands it (its SDK's channel). */
@RunWith(RobolectricTestRunner.class)
public class WeChatResultTest {

    @Before
    public void startServer() throws Exception {
        ShopServer.startOnce();
        ShopServer.reset();
    }

    @After
    public void close() {
        closeAll();
    }

    /**
     * The response goes into a Bundle with the SDK's token key and value added, addressed to this
     * app's WXPayEntryActivity. send() only records the started intent under Robolectric, so the
     * intent is taken from the application's shadow and the activity is opened from it.
     */
    private static WXPayEntryActivity weChatAnswers(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle result = new Bundle();
        resp.toBundle(result);
        result.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = result;
        MMessageActV2.send(app, args);
        return open(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aCancelledPaymentLeavesThePaymentOpenAPaidOneClosesIt() throws Exception {
        TestLogin.logIn();
        // A payment screen for 408.00 with flag 200 is open before WeChat answers.
        DoPayActivity pay = DoPayTest.openPayment("408.00", 200);

        WXPayEntryActivity entry = weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        // idle() lets whatever the entry activity posted be delivered before the asserts.
        idle();
        assertTrue(entry.isFinishing());
        // A cancel closes only the entry screen; the payment screen stays open and the toast reads
        // "支付失败".
        assertFalse(pay.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        entry = weChatAnswers(BaseResp.ErrCode.ERR_OK);
        idle();
        assertTrue(entry.isFinishing());
        // A successful answer closes both screens and shows "支付成功".
        assertTrue(pay.isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Records every SubscriberExceptionEvent, which EventBus posts when a subscriber's handler
     * throws.
     */
    public static class Failures {
        final List<Throwable> seen = new ArrayList<>();

        /**
         * With this EventBus library a public method named onEvent is the subscriber; the
         * parameter type picks the events it gets.
         */
        public void onEvent(SubscriberExceptionEvent event) {
            seen.add(event.throwable);
        }
    }

    @Test
    public void aPaymentScreenClosedBeforeWeChatAnswersDoesNotHearTheAnswer() throws Exception {
        TestLogin.logIn();
        DoPayActivity pay = DoPayTest.openPayment("408.00", 200);
        // The payment screen is backed out of and destroyed before WeChat answers.
        pay.onBackPressed();
        Screens.close(pay);
        Failures failures = new Failures();
        EventBus.getDefault().register(failures);
        try {
            weChatAnswers(BaseResp.ErrCode.ERR_OK);
            idle();
        } finally {
            // The default EventBus is shared by all tests, so the recorder is unregistered even if
            // the answer throws.
            EventBus.getDefault().unregister(failures);
        }
        // Comparing toString() with "[]" puts any recorded throwable into the failure message.
        assertEquals("[]", failures.seen.toString());
    }
}
