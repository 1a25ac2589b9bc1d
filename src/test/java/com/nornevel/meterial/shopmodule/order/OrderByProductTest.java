/*
 * Tests the order list of the orderstatus package, which gives each product of an order its own
 * row. An order with two products takes two rows next to each other: the first shows the shop, the
 * last carries the buttons. position() finds the first or last row of an sn in the adapter's
 * "order" data, and text() reads a view in a row of tab 0.
 */
package com.nornevel.meterial.shopmodule.order;

import static com.nornevel.meterial.Screens.*;
import static com.nornevel.meterial.shopmodule.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daltafen.universal.UniversalAdapter;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.OrderStatusBean;
import com.nornevel.meterial.shopmodule.ui.orderstatus.OrderStatusActivity;
import com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb.ProductOrderActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The order list with one row per product, as the route "OrderStatusActivity2" opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrderByProductTest {
    private OrderStatusActivity list;

    @Before
    public void logIn() {
        logInDemo();
    }

    @After
    public void close() {
        closeAll();
    }

    @SuppressWarnings("unchecked")
    private int position(String sn, boolean last) {
        // Reads the adapter's "order" data, one entry per product row, so one sn can appear in
        // several entries.
        List<OrderStatusBean.ProDataEntity> rows = ((UniversalAdapter) tab(list, 0).getAdapter()).getDatas("order");
        int found = -1;
        for (int i = 0; i < rows.size(); i++) {
            // With last false the first match is kept; with last true later matches overwrite it.
            // For an sn at rows 3 and 4 this gives 3 and 4, and -1 when the sn is not there.
            if (sn.equals(rows.get(i).getSn()) && (found < 0 || last)) {
                found = i;
            }
        }
        return found;
    }

    /**
     * Being a member named text, this hides the statically imported Screens.text methods in this
     * class.
     */
    private String text(int position, int id) {
        return ((TextView) row(tab(list, 0), position).findViewById(id)).getText().toString();
    }

    @Test
    public void anOrderOfTwoProductsShowsItsShopFirstAndItsButtonsLast() {
        // Creates a new order with two products, which is why the list grows from 6 rows to 8.
        String sn = order("4", "2", "5", "3");
        list = open(OrderStatusActivity.class, new Intent());
        Await.until(() -> tab(list, 0).getAdapter().getItemCount() == 8);
        int first = position(sn, false);
        assertEquals(first + 1, position(sn, true));
        assertEquals("华瓷陶瓷专营店", text(first, R.id.tv_home_name));
        // The shop's row hides the bottom bar and the second row hides the top, so together they
        // read as a single order.
        assertEquals(View.GONE, row(tab(list, 0), first).findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, row(tab(list, 0), first + 1).findViewById(R.id.ll_top).getVisibility());
        assertEquals("付款", text(first + 1, R.id.tv_mid));
        // tv_last on the order's last row removes the whole order, taking both its rows away.
        click(row(tab(list, 0), first + 1).findViewById(R.id.tv_last));
        Await.until(() -> tab(list, 0).getAdapter().getItemCount() == 6);
    }

    @Test
    public void aTimedOutOrderIsOrderedAgain() {
        list = open(OrderStatusActivity.class, new Intent());
        Await.until(() -> tab(list, 0).getAdapter().getItemCount() == 6);
        // TIMED_OUT takes one row here, so its first and last rows are the same.
        int timedOut = position(TIMED_OUT, true);
        assertEquals("重下订单", text(timedOut, R.id.tv_last));
        click(row(tab(list, 0), timedOut).findViewById(R.id.tv_last));
        Await.until(list::isFinishing);
        // Ordering again closes the list and opens the order page as the cart would, with a single
        // item id.
        Intent order = started(list, ProductOrderActivity2.class);
        assertEquals("ShopcartFragment", order.getStringExtra("from"));
        assertEquals(1, order.getStringExtra("id").split(",").length);
    }
}
