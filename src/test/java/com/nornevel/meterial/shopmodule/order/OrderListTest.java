/*
 * Logs the demo account in and opens the order screen, whose tab 0 lists all six seeded orders and
 * tab 1 the single unpaid one. The tests check that a row opens the details with its number, that
 * refreshing and scrolling bring in new orders page by page, and that a failed first load can be
 * retried.
 */
package com.nornevel.meterial.shopmodule.order;

import static com.nornevel.meterial.Screens.*;
import static com.nornevel.meterial.shopmodule.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.db.User;
import com.nornevel.meterial.shopmodule.ui.orderdetails.OrderDetailsActivity;
import com.nornevel.meterial.shopmodule.ui.orderstatu.OrderStatusActivity;
import com.nornevel.meterial.shopmodule.ui.orderstatu.OrderStatusFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的订单 as the mine tab opens it: five tabs of the account's orders, one row per order. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    private OrderStatusActivity list;

    @Before
    public void logIn() {
        logInDemo();
    }

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void theTabsListTheOrdersOfTheirStateAndARowOpensItsDetails() {
        list = open(OrderStatusActivity.class, new Intent().putExtra("type", 1));
        // The type extra 1 opens the unpaid tab. Tab 0 is awaited too, so both lists are loaded
        // before a row is read.
        Await.until(() -> tab(list, 1).getAdapter().getItemCount() == 1 && tab(list, 0).getAdapter().getItemCount() == 6);
        View row = row(tab(list, 1), 0);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        click(row.findViewById(R.id.ll_top));
        // The details screen gets the order number under the extra "snlist".
        assertEquals(WAIT_PAY, started(list, OrderDetailsActivity.class).getStringExtra("snlist"));
    }

    @Test
    public void aNewOrderShowsOnRefreshAndScrollingToTheEndLoadsTheNextPage() {
        list = open(OrderStatusActivity.class, new Intent());
        Await.until(() -> tab(list, 0).getAdapter().getItemCount() == 6);
        // Five new orders of product "5", one each, bring the server to 11 orders. After the
        // refresh only 10 show, so the 11th can only come from the next page.
        for (int i = 0; i < 5; i++) {
            order("5", "1");
        }
        ((OrderStatusFragment) page(list, 0)).onRefresh();
        Await.until(() -> tab(list, 0).getAdapter().getItemCount() == 10);
        RecyclerView orders = tab(list, 0);
        // The list is given a real size of 1080 by 1500 px. Without measure and layout a
        // RecyclerView has no size, and scrollBy would not move it or reach the end.
        orders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        orders.layout(0, 0, 1080, 1500);
        // 100000 px is far more than ten rows, so the scroll always reaches the last row and asks
        // for the next page.
        orders.scrollBy(0, 100000);
        Await.until(() -> tab(list, 0).getAdapter().getItemCount() == 11);
    }

    @Test
    public void aFailedLoadIsRetried() {
        // With the stored user's id set to "404" the first load fails and the retry button shows.
        // Putting "1" back before the click lets the retry succeed.
        User user = BaseApplication.getComponent().getUserStorage().getUser();
        user.setUserid("404");
        list = open(OrderStatusActivity.class, new Intent());
        // The retry button comes from the public library's resources, not the shop module's.
        View retry = page(list, 0).getView().findViewById(com.nornevel.meterial.publiclibrary.R.id.loadbutton);
        Await.until(() -> retry.isShown());
        user.setUserid("1");
        click(retry);
        Await.until(() -> tab(list, 0).getAdapter().getItemCount() == 6 && !retry.isShown());
    }
}
