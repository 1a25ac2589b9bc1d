/*
 * Pays the demo order through DoPayActivity, opened with the same total, snlist and flag extras
 * the order page sends. On the balance path, the test picks ll_amount, presses pay, keys six
 * digits and the finishing key on the pay pad pop-up, and waits for the screen to finish. The
 * order's status then changes from "1" to "2", and the stored balance drops by the total. A total
 * above the balance brings a recharge dialog and no pad. The default payment fetches a sign whose
 * send the SDK fails, leaving the order unpaid. openPayment and status are static and
 * package-visible, so other tests can reuse them.
 */
package com.nornevel.meterial.shopmodule;

import static com.nornevel.meterial.Screens.click;
import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.open;
import static com.nornevel.meterial.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Ask.data;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.TestLogin;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.widget.PayPadTest;
import com.nornevel.meterial.shopmodule.ui.dopay.DoPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import server.ShopServer;

/** Paying an order as the order page opens the payment (flag 100: the order's details next). */
@RunWith(RobolectricTestRunner.class)
public class DoPayTest {
    /** The demo account's order waiting for payment. */
    static final String SN = "201906031030001101";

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
     * flag is passed through unchanged; the tests here all use 100.
     */
    static DoPayActivity openPayment(String total, int flag) {
        return open(DoPayActivity.class,
                new Intent().putExtra("total", total).putExtra("snlist", SN).putExtra("flag", flag));
    }

    /**
     * Reads the order's status string from User/OrderView for user 1.
     */
    static String status() throws Exception {
        return data("User/OrderView", "userid", "1", "sn", SN).getAsJsonObject().get("status").getAsString();
    }

    @Test
    public void theBalancePaysThroughThePayPad() throws Exception {
        TestLogin.logIn();
        // The total is taken from the server's payamount, so the payment matches the order
        // exactly.
        String total = data("User/OrderView", "userid", "1", "sn", SN).getAsJsonObject().get("payamount").getAsString();
        DoPayActivity pay = openPayment(total, 100);
        View screen = pay.getWindow().getDecorView();
        // The balance shown before paying is the seeded 5000.00.
        assertEquals("(剩余：5000.00元)", text(screen, R.id.tv_amount));

        click(screen, R.id.ll_amount);
        click(screen, R.id.tv_pay);
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // PayPadTest.key finds each key on the pad by its label; six digits then the finishing key
        // submit the payment.
        for (String key : new String[]{"1", "2", "3", "4", "5", "6", "完成"}) {
            click(PayPadTest.key(pad.getContentView(), key));
        }

        Await.until(pay::isFinishing);
        assertEquals("2", status());
        // Expected balance is 5000 minus the total, formatted to two decimals. For example, a
        // total of 408.00 would leave 4592.00.
        String left = String.format("%.2f", 5000 - Double.parseDouble(total));
        assertEquals(left, BaseApplication.getComponent().getUserStorage().getUser().getAmount());
    }

    @Test
    public void tooLittleBalanceOffersRechargingAndPaysNothing() throws Exception {
        TestLogin.logIn();
        // 6000.00 is more than the 5000.00 balance.
        View screen = openPayment("6000.00", 100).getWindow().getDecorView();
        click(screen, R.id.ll_amount);
        click(screen, R.id.tv_pay);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("余额不足，是否前去充值?", shadowOf(offer).getMessage().toString());
        // The pad never opens and the order keeps status "1".
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("1", status());
    }

    @Test
    public void weChatGetsTheSignAndWithoutTheWeChatAppTheOrderStaysUnpaid() throws Exception {
        TestLogin.logIn();
        DoPayActivity pay = openPayment("408.00", 100);
        // Pay is pressed without choosing the balance row.
        click(pay.getWindow().getDecorView(), R.id.tv_pay);
        // the SDK, handed the server's sign, finds no WeChat app to send it to
        Await.until(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")));
        // The screen stays open and the status stays "1" after the failed send.
        assertFalse(pay.isFinishing());
        assertEquals("1", status());
    }
}
