/*
 * Shared steps for the order tests. logInDemo starts the server, resets it to its seeded orders
 * and logs the demo account in; it must run first, because the other request helpers talk to that
 * server. order and twoUnpaidOrders create unpaid orders for user "1" through the cart and
 * send-order requests, and field reads an order back. page, tab and orderRow find the order
 * screen's pager pages, their lists and an order's row.
 */
package com.nornevel.meterial.shopmodule.order;

import static server.Ask.data;
import static server.Ask.post;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.nornevel.meterial.Screens;
import com.nornevel.meterial.TestLogin;
import com.nornevel.meterial.publiclibrary.manager.AppManager;

import server.ShopServer;

/**
 * What the order tests share: the demo account (an order in each state) logged in, new orders of
 * its, and the order screen's tabs.
 */
final class OrderTestSupport {
    /** The demo account's orders, by state. */
    static final String WAIT_PAY = "201906031030001101";
    static final String WAIT_POST = "201906011200002201";
    static final String SHIPPED = "201906020800003301";
    static final String RECEIVED = "201905251500004401";
    static final String TIMED_OUT = "201905301000005501";

    private OrderTestSupport() {
    }

    static void logInDemo() {
        // Steps run in this order: enable clicks, start the server once, reset it so each test
        // sees the same seeded orders, log in, then call AppExit(null) on the app manager.
        Screens.clicksEnabled();
        ShopServer.startOnce();
        ShopServer.reset();
        TestLogin.logIn();
        AppManager.getAppManager().AppExit(null);
    }

    /** Orders the products (id and count, alternately) of one shop as one unpaid order; answers its number. */
    static String order(String... products) {
        // Collects the Id of each matching cart line, comma-joined, to send as one order.
        StringBuilder ids = new StringBuilder();
        // Arguments are read in (product id, count) pairs. The check i + 1 < length drops a
        // trailing id that has no count.
        for (int i = 0; i + 1 < products.length; i += 2) {
            post("Cart/addCart", "userid", "1", "id", products[i], "count", products[i + 1]);
        }
        // The cart is grouped by shop. Only lines whose gid is one of the given product ids are
        // taken, so lines already in the cart for other products stay out of the order. For
        // example, order("5", "1") adds one of product 5 and keeps only the line with gid "5".
        for (JsonElement shop : data("Cart/getCartList", "userid", "1").getAsJsonArray()) {
            for (JsonElement line : shop.getAsJsonObject().getAsJsonArray("CartList")) {
                for (int i = 0; i + 1 < products.length; i += 2) {
                    if (line.getAsJsonObject().get("gid").getAsString().equals(products[i])) {
                        // A product id given twice appends its cart line twice.
                        ids.append(ids.length() == 0 ? "" : ",").append(line.getAsJsonObject().get("Id").getAsString());
                    }
                }
            }
        }
        // Sends with delivery type "3", invoice "1" and an empty remark, then answers the new
        // order's number.
        return send(ids.toString(), "3", "2019-06-10", "1", "");
    }

    /**
     * Posts the order for address "1" and returns the "snlist" field of the response data.
     */
    private static String send(String ids, String delivery, String time, String invoice, String remark) {
        return data("Order/sendOrder", "userid", "1", "id", ids, "addressid", "1", "deliverytype", delivery,
                "servicetime", time, "invoiceid", invoice, "remark", remark).getAsJsonObject().get("snlist").getAsString();
    }

    /**
     * Orders the demo cart's two lines, which are of two shops: two unpaid orders, delivered by
     * express. Answers their numbers, comma-joined.
     */
    static String twoUnpaidOrders() {
        StringBuilder ids = new StringBuilder();
        for (JsonElement shop : data("Cart/getCartList", "userid", "1").getAsJsonArray()) {
            for (JsonElement line : shop.getAsJsonObject().getAsJsonArray("CartList")) {
                ids.append(ids.length() == 0 ? "" : ",").append(line.getAsJsonObject().get("Id").getAsString());
            }
        }
        // Fields hold one value per shop, separated by "|". "3|3" and the other paired values,
        // down to the two empty remarks in "|", match the demo cart's two shops.
        return send(ids.toString(), "3|3", "2019-06-10|2019-06-10", "1|1", "|");
    }

    /** The order screen's tab at index. */
    @SuppressWarnings("unchecked")
    static <T extends android.support.v4.app.Fragment> T page(android.support.v7.app.AppCompatActivity screen, int index) {
        // "android:switcher:<pager id>:<index>" is the tag a FragmentPagerAdapter gives its pages.
        // Only pages created so far are found; any other index gives null.
        return (T) screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + com.nornevel.meterial.shopmodule.R.id.view_pager + ":" + index);
    }

    /** The list of the order screen's tab at index. */
    static RecyclerView tab(android.support.v7.app.AppCompatActivity screen, int index) {
        // The page's view is null until its fragment has been created.
        return (RecyclerView) page(screen, index).getView().findViewById(com.nornevel.meterial.shopmodule.R.id.recycler_view);
    }

    /** A field of the order sn as the server has it. */
    static String field(String sn, String name) {
        return data("User/OrderView", "userid", "1", "sn", sn).getAsJsonObject().get(name).getAsString();
    }

    /** The row of the order sn in a one-row-per-order list. */
    static View orderRow(RecyclerView list, String sn) {
        // Searches the adapter's data rather than the views, so the row index follows the order
        // number. A number that is not in the data ends in an AssertionError.
        java.util.List<com.nornevel.meterial.shopmodule.bean.OrderStatusBean> orders =
                ((com.nornevel.meterial.shopmodule.ui.orderstatu.ProductOrderAdapter) list.getAdapter()).getData();
        for (int i = 0; i < orders.size(); i++) {
            if (sn.equals(orders.get(i).getOrder_sn())) {
                return Screens.row(list, i);
            }
        }
        throw new AssertionError("no order " + sn);
    }
}
