/*
 * Creates two unpaid orders from the demo cart's two shops and opens them together by their
 * comma-joined numbers. That list shows four rows, with rows 2 and 3 holding the two shops. One
 * test cancels both orders, and the other checks that paying passes both numbers and their
 * combined total in one step.
 */
package com.nornevel.meterial.shopmodule.order;

import static com.nornevel.meterial.Screens.*;
import static com.nornevel.meterial.shopmodule.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.Ask.post;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.ui.dopay.DoPayActivity;
import com.nornevel.meterial.shopmodule.ui.waipay.OrderWaitPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Several unpaid orders on one screen, as the route "OrderWaitPayActivity" opens it with their numbers. */
@RunWith(RobolectricTestRunner.class)
public class WaitPayTest {
    private String snlist;
    private OrderWaitPayActivity waitPay;
    private RecyclerView rows;

    @Before
    public void openTwoOrders() {
        logInDemo();
        snlist = twoUnpaidOrders();
        waitPay = open(OrderWaitPayActivity.class, new Intent().putExtra("snlist", snlist));
        rows = (RecyclerView) waitPay.findViewById(R.id.recycler_view);
        // Four rows are expected for two orders; rows 2 and 3 are the shop rows read below.
        Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
    }

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void cancellingCancelsThemAll() {
        assertEquals("华瓷陶瓷专营店", ((TextView) row(rows, 2).findViewById(R.id.tv_home_name)).getText().toString());
        assertEquals("匠心五金板材店", ((TextView) row(rows, 3).findViewById(R.id.tv_home_name)).getText().toString());
        click(waitPay.findViewById(R.id.tv_cancel));
        // Cancelling asks for confirmation, and the positive button accepts it.
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Await.until(waitPay::isFinishing);
        assertEquals("已取消订单", toast());
        // The account's type "1" order list, read as raw text, must contain neither new number.
        String left = post("User/myOrder", "userid", "1", "type", "1");
        for (String sn : snlist.split(",")) {
            assertTrue(!left.contains(sn));
        }
    }

    @Test
    public void payingPaysTheirTotalAtOnce() {
        // The expected total is the sum of each order's "payamount" as the server has it, added as
        // BigDecimal so no binary rounding enters. For example, "10.5" plus "20" gives "30.50"
        // after setScale(2). setScale(2) with no rounding mode throws if the sum has more than two
        // decimals.
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (String sn : snlist.split(",")) {
            total = total.add(new java.math.BigDecimal(field(sn, "payamount")));
        }
        click(waitPay.findViewById(R.id.tv_pay));
        Intent pay = started(waitPay, DoPayActivity.class);
        assertEquals(snlist, pay.getStringExtra("snlist"));
        assertEquals(total.setScale(2).toPlainString(), pay.getStringExtra("total"));
    }
}
