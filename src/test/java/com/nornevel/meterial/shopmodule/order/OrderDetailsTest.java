/*
 * Drives 订单详情 as reached from a row of the order list. The list opens on tab 3, with one shipped
 * order there and one received order on tab 4. The details helper taps a row, follows to the
 * details screen and waits for its three rows. One test checks a shipped order's texts and
 * confirms its receipt, which moves the order from tab 3 to tab 4. Another follows a received
 * order's service, phone, shop and product links. A third opens an order of two products and dials
 * the second product's shop.
 */
package com.nornevel.meterial.shopmodule.order;

import static com.nornevel.meterial.Screens.*;
import static com.nornevel.meterial.shopmodule.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elbevex.daltafen.chatlibrary.ui.ChatActivity;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.ui.homeshop.HomeShopActivity;
import com.nornevel.meterial.shopmodule.ui.orderdetails.OrderDetailsActivity;
import com.nornevel.meterial.shopmodule.ui.orderstatu.OrderStatusActivity;
import com.nornevel.meterial.shopmodule.ui.product.ProductActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** 订单详情 as a row of the order list opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {
    /**
     * The order list stays open under the details screen; confirming receipt is checked against
     * its tabs.
     */
    private OrderStatusActivity list;

    @Before
    public void openShipped() {
        logInDemo();
        list = open(OrderStatusActivity.class, new Intent().putExtra("type", 3));
        // Tab 3 and tab 4 must each hold one order, SHIPPED and RECEIVED, before any row is looked
        // up.
        Await.until(() -> tab(list, 3).getAdapter().getItemCount() == 1 && tab(list, 4).getAdapter().getItemCount() == 1);
    }

    @After
    public void close() {
        closeAll();
    }

    /**
     * Taps the order's ll_top on the given tab, follows to the details screen, and waits until its
     * list has an adapter with three rows: header, consignee, product.
     */
    private OrderDetailsActivity details(String sn, int tab) {
        click(orderRow(tab(list, tab), sn).findViewById(R.id.ll_top));
        OrderDetailsActivity details = follow(list, OrderDetailsActivity.class);
        RecyclerView rows = (RecyclerView) details.findViewById(R.id.recycler_view);
        // The adapter can still be null right after the screen opens, hence the check before the
        // count.
        Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        return details;
    }

    @Test
    public void theStateTheLatestLogisticsLineAndConfirmingReceipt() {
        OrderDetailsActivity details = details(SHIPPED, 3);
        RecyclerView rows = (RecyclerView) details.findViewById(R.id.recycler_view);
        View header = row(rows, 0);
        assertEquals("商品已发货", text(header, R.id.tv_status));
        // The bottom bar of the header is visible for a shipped order.
        assertEquals(View.VISIBLE, header.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("司机王师傅正在配送中，电话13900139000", text(header, R.id.tv_post));
        assertEquals("收货人：张三", text(row(rows, 1), R.id.tv_name));
        assertEquals("E0级生态板 18mm", text(row(rows, 2), R.id.tv_desc));
        // tv_cancel is found from the screen's content view, outside the list; for a shipped order
        // it reads 查看物流.
        assertEquals("查看物流", text(details.findViewById(android.R.id.content), R.id.tv_cancel));

        click(details.findViewById(R.id.tv_pay));
        // The tv_pay tap shows an AlertDialog, and its positive button confirms receipt.
        AlertDialog sure = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        click(sure.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming finishes the details screen and moves the order from tab 3 to tab 4 of the
        // open list, leaving tab 4 with two orders.
        Await.until(() -> details.isFinishing() && tab(list, 3).getAdapter().getItemCount() == 0
                && tab(list, 4).getAdapter().getItemCount() == 2);
        assertEquals("已确认收货", toast());
    }

    @Test
    public void theShopItsServiceItsPhoneAndTheProduct() {
        OrderDetailsActivity details = details(RECEIVED, 4);
        RecyclerView rows = (RecyclerView) details.findViewById(R.id.recycler_view);
        // The received order's header shows the signed-for line instead of a driver.
        assertEquals("快件已签收，签收人：本人", text(row(rows, 0), R.id.tv_post));
        View product = row(rows, 2);
        click(product.findViewById(R.id.ll_server));
        // started asserts that the last started screen is ChatActivity; its userId extra names the
        // shop's chat.
        assertEquals("shop_xinda", started(details, ChatActivity.class).getStringExtra("userId"));
        click(product.findViewById(R.id.ll_call));
        // The phone tap starts an intent with a tel: URI, read from the shadow application's
        // record of started activities.
        assertEquals("tel:0755-26000001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        click(product.findViewById(R.id.ll_top));
        assertEquals("1", started(details, HomeShopActivity.class).getStringExtra("id"));
        click(product.findViewById(R.id.ll_back));
        // The shop link carries id 1 and the product link id 3.
        assertEquals("3", started(details, ProductActivity.class).getStringExtra("id"));
    }

    @Test
    public void theLastProductOfAnOrderOfTwoCallsItsShop() {
        // A new order is made through OrderTestSupport.order with these four values, and its
        // number is returned; tab 1 must then hold two orders.
        String sn = order("4", "2", "5", "3");
        OrderStatusActivity unpaid = open(OrderStatusActivity.class, new Intent().putExtra("type", 1));
        Await.until(() -> tab(unpaid, 1).getAdapter().getItemCount() == 2);
        click(orderRow(tab(unpaid, 1), sn).findViewById(R.id.ll_top));
        RecyclerView rows = (RecyclerView) follow(unpaid, OrderDetailsActivity.class).findViewById(R.id.recycler_view);
        // Four rows: header, consignee and one row for each of the two products.
        Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        click(row(rows, 3).findViewById(R.id.ll_call));
        // Row 3, the second product, dials a number that differs from the received order's shop.
        assertEquals("tel:0791-88000002", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
