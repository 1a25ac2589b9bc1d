/*
 * Tests the buttons on the demo account's order rows and how the tab counts follow what they do on
 * the server. Setup opens OrderStatusActivity on tab 0 and waits until all five tabs have loaded.
 * Tab 0 holds all six orders, and tabs 1 to 4 hold one order each (WAIT_PAY, WAIT_POST, SHIPPED,
 * RECEIVED). show() moves the pager to a tab before its rows are clicked, and count() reads a
 * tab's row count for the Await conditions.
 */
package com.nornevel.meterial.shopmodule.order;

import static com.nornevel.meterial.Screens.*;
import static com.nornevel.meterial.shopmodule.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Ask.post;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.minemoudle.ui.logisticsinfo.LogisticsInfoActivity;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.ui.dopay.DoPayActivity;
import com.nornevel.meterial.shopmodule.ui.orderstatu.OrderStatusActivity;
import com.nornevel.meterial.shopmodule.ui.orderstatu.OrderStatusFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The buttons of an order row, by its state, and how the tabs follow what they change. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {
    private OrderStatusActivity list;

    @Before
    public void openAllOrders() {
        logInDemo();
        list = open(OrderStatusActivity.class, new Intent().putExtra("type", 0));
        // Six orders in the all-orders tab and one in each state tab is the starting data these
        // tests count down from.
        Await.until(() -> count(0) == 6 && count(1) == 1 && count(2) == 1 && count(3) == 1 && count(4) == 1);
    }

    @After
    public void close() {
        closeAll();
    }

    /**
     * Reads the adapter of the page for that tab, whether or not the pager is showing it.
     */
    private int count(int tab) {
        return tab(list, tab).getAdapter().getItemCount();
    }

    private void show(int tab) {
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(tab);
    }

    @Test
    public void cancellingAnUnpaidOrderAndDeletingATimedOutOneTakeThemOut() {
        // On an unpaid order tv_last cancels it, so it leaves both the all tab (6 to 5) and the
        // unpaid tab (1 to 0).
        View unpaid = orderRow(tab(list, 0), WAIT_PAY);
        assertEquals("取消订单", text(unpaid, R.id.tv_last));
        click(unpaid.findViewById(R.id.tv_last));
        Await.until(() -> count(0) == 5 && count(1) == 0);
        assertEquals("已取消订单", toast());

        View timedOut = orderRow(tab(list, 0), TIMED_OUT);
        assertEquals("删除订单", text(timedOut, R.id.tv_last));
        click(timedOut.findViewById(R.id.tv_last));
        Await.until(() -> count(0) == 4);
        // The deleted order is gone from the server's own list, not only from the screen.
        assertTrue(post("User/myOrder", "userid", "1", "type", "0").indexOf(TIMED_OUT) < 0);
    }

    @Test
    public void remindingAndConfirmingReceiptMoveTheOrderOn() {
        show(2);
        // On an order waiting to be sent, tv_mid reminds the shop and only a toast shows.
        click(orderRow(tab(list, 2), WAIT_POST).findViewById(R.id.tv_mid));
        Await.until(() -> "已提醒商家发货".equals(toast()));

        show(3);
        View shipped = orderRow(tab(list, 3), SHIPPED);
        assertEquals("确定收货", text(shipped, R.id.tv_last));
        click(shipped.findViewById(R.id.tv_last));
        // Confirming receipt moves the order from tab 3 to tab 4, which then holds 2, and the all
        // tab shows it as "交易成功".
        Await.until(() -> count(3) == 0 && count(4) == 2 && "交易成功".equals(text(orderRow(tab(list, 0), SHIPPED), R.id.tv_status)));
    }

    @Test
    public void aRefundTakesTheCheckedReasons() {
        show(2);
        // tv_first opens a popup of refund reasons, which shows up asynchronously, hence the wait.
        click(orderRow(tab(list, 2), WAIT_POST).findViewById(R.id.tv_first));
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = (RecyclerView) reasons.getContentView().findViewById(R.id.recycler_view);
        // Only the second reason is checked before confirming.
        click(row(rows, 1).findViewById(R.id.cb_fundson));
        click(reasons.getContentView().findViewById(R.id.tv_sure));
        Await.until(() -> "退款申请中".equals(text(orderRow(tab(list, 2), WAIT_POST), R.id.tv_first)));
        // After the refund request the pager is back on tab 0, while the order stays in tab 2 with
        // its button reading "退款申请中".
        assertEquals(0, ((ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem());
        // The server marks the order with cs_statue "1".
        assertTrue(post("User/OrderView", "userid", "1", "sn", WAIT_POST).contains("\"cs_statue\":\"1\""));
    }

    @Test
    public void payingAndTheLogisticsOpenTheirScreens() {
        show(1);
        click(orderRow(tab(list, 1), WAIT_PAY).findViewById(R.id.tv_mid));
        Intent pay = started(list, DoPayActivity.class);
        assertEquals(WAIT_PAY, pay.getStringExtra("snlist"));
        // The total passed to payment is the order's own payamount as the server reports it, and
        // the flag is 200.
        assertEquals(field(WAIT_PAY, "payamount"), pay.getStringExtra("total"));
        assertEquals(200, pay.getIntExtra("flag", 0));

        show(2);
        // tv_other_price is shown on the order waiting to be sent; it pays the order's repairsn
        // for 20.00 with payLocalRepair=1.
        View repair = orderRow(tab(list, 2), WAIT_POST).findViewById(R.id.tv_other_price);
        assertEquals(View.VISIBLE, repair.getVisibility());
        click(repair);
        pay = started(list, DoPayActivity.class);
        assertEquals(field(WAIT_POST, "repairsn"), pay.getStringExtra("snlist"));
        assertEquals("20.00", pay.getStringExtra("total"));
        assertEquals(1, pay.getIntExtra("payLocalRepair", 0));

        show(3);
        click(orderRow(tab(list, 3), SHIPPED).findViewById(R.id.tv_mid));
        assertEquals(SHIPPED, started(list, LogisticsInfoActivity.class).getStringExtra("sn"));
    }

    @Test
    public void anEnquiryOrderOnlySaysItWaitsForItsPrice() {
        // Creates one more unpaid order on the server; the tab is refreshed by hand because it
        // loaded before the order existed.
        String sn = order("9", "1");
        ((OrderStatusFragment) page(list, 1)).onRefresh();
        Await.until(() -> count(1) == 2);
        View mid = orderRow(tab(list, 1), sn).findViewById(R.id.tv_mid);
        assertEquals("待询价", ((TextView) mid).getText().toString());
        click(mid);
        assertEquals("该订单需要进行询价方可支付", toast());
        // An order waiting for an enquiry price only explains itself in a toast and starts no
        // screen.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }
}
