/*
 * Drives the order page against the local shop server, from the cart contents through to the
 * payment screen. Each test logs in and reads cart item ids with data(). It opens
 * ProductOrderActivity2 with those ids and waits until the adapter holds the address row plus one
 * row per shop. choose() then fills in delivery, invoice and date for a shop row, and the test
 * submits. The DoPayActivity intent and the order stored on the server are read back to check what
 * was sent.
 */
package com.nornevel.meterial.shopmodule;

import static com.nornevel.meterial.Screens.click;
import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.open;
import static com.nornevel.meterial.Screens.row;
import static com.nornevel.meterial.Screens.started;
import static com.nornevel.meterial.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Ask.data;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.TestLogin;
import com.nornevel.meterial.shopmodule.ui.address.AddressActivity;
import com.nornevel.meterial.shopmodule.ui.dopay.DoPayActivity;
import com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb.ProductOrderActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/** The order page as the cart's check-out opens it. */
@RunWith(RobolectricTestRunner.class)
public class ProductOrderTest {

    @Before
    public void startServer() throws Exception {
        // The server is started only once per run, but reset() runs before every test because the
        // first test's submit takes an item out of the cart, and the second test needs every shop
        // still there.
        ShopServer.startOnce();
        ShopServer.reset();
    }

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void deliveryInvoiceDateAndRemarkThenSubmitOpensThePayment() throws Exception {
        TestLogin.logIn();
        // Takes the first item of the first shop group, which is nested under "CartList" in each
        // element of the cart array.
        JsonObject tiles = ((JsonArray) data("Cart/getCartList", "userid", "1")).get(0).getAsJsonObject()
                .getAsJsonArray("CartList").get(0).getAsJsonObject();
        ProductOrderActivity2 page = open(ProductOrderActivity2.class,
                new Intent().putExtra("id", tiles.get("Id").getAsString()));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // A count of 2 is the address row at position 0 plus a single shop row at position 1, as
        // the assertions on rows 0 and 1 show.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("张三", text(row(list, 0), R.id.tv_name));
        // The address row's first child is what opens the address screen; started() checks that
        // this screen was the one launched.
        click(((ViewGroup) row(list, 0)).getChildAt(0));
        started(page, AddressActivity.class);
        View group = row(list, 1);
        assertEquals("华瓷陶瓷专营店", text(group, R.id.tv_home_name));
        // ¥900.0 is the total before any choice; after choose() it reads ¥920.0, so the 20 comes
        // from what choose() picks for this shop.
        assertTrue(text(page, R.id.tv_total).contains("¥900.0"));

        // The extras mimic what the invoice screen hands back: an address id, a type and the
        // header text that row 1 then shows in tv_notes.
        choose(page, list, 1, new Intent()
                .putExtra("addressId", 1).putExtra("type", 1).putExtra("invoiceheader", "普通发票-张三"));
        assertTrue(text(page, R.id.tv_total).contains("¥920.0"));
        assertEquals("快递物流", text(row(list, 1), R.id.tv_type));
        assertEquals("普通发票-张三", text(row(list, 1), R.id.tv_notes));
        String date = text(row(list, 1), R.id.tv_time);
        // The picker's first offer must be a full date such as 2024年03月09日, and the same text must
        // come back from the server as servicetime.
        assertTrue(date, date.matches("\\d{4}年\\d\\d月\\d\\d日"));

        ((EditText) row(list, 1).findViewById(R.id.et_message)).setText("请周末送货");
        click(page, R.id.tv_submit);
        // The page finishes itself on submit, and only after that is the payment intent read from
        // it.
        Await.until(page::isFinishing);
        Intent pay = started(page, DoPayActivity.class);
        // The total is sent with two decimals ("920.00") even though the page shows "¥920.0"; this
        // flow passes flag 100.
        assertEquals("920.00", pay.getStringExtra("total"));
        assertEquals(100, pay.getIntExtra("flag", 0));
        // The snlist extra of a single-shop order is used directly as the sn to look the order up.
        JsonObject order = data("User/OrderView", "userid", "1", "sn", pay.getStringExtra("snlist")).getAsJsonObject();
        assertEquals("1", order.get("status").getAsString());
        assertEquals("请周末送货", order.get("message").getAsString());
        assertEquals(date, order.get("servicetime").getAsString());
        // After ordering, the cart holds one shop group, so the ordered item was removed from the
        // cart.
        assertEquals(1, ((JsonArray) data("Cart/getCartList", "userid", "1")).size());
    }

    @Test
    public void aRemarkForTheSecondShopOnlyIsSavedOnItsOrder() throws Exception {
        TestLogin.logIn();
        // Builds a comma-joined list of the first item id of each shop, with no comma before the
        // first id, e.g. "a,b" for two shops.
        StringBuilder ids = new StringBuilder();
        for (JsonElement shop : (JsonArray) data("Cart/getCartList", "userid", "1")) {
            ids.append(ids.length() == 0 ? "" : ",").append(shop.getAsJsonObject().getAsJsonArray("CartList")
                    .get(0).getAsJsonObject().get("Id").getAsString());
        }
        ProductOrderActivity2 page = open(ProductOrderActivity2.class, new Intent().putExtra("id", ids.toString()));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Three rows: the address row plus the two shop rows at positions 1 and 2.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        for (int group = 1; group <= 2; group++) {
            // Only an address id is handed back here, so neither shop gets an invoice type or
            // header.
            choose(page, list, group, new Intent().putExtra("addressId", 1));
        }
        ((EditText) row(list, 2).findViewById(R.id.et_message)).setText("请周末送货");
        click(page, R.id.tv_submit);
        Await.until(page::isFinishing);
        // The test expects one sn per shop, comma-separated and in the same order as the shop
        // rows, so sns[1] belongs to the shop at row 2.
        String[] sns = started(page, DoPayActivity.class).getStringExtra("snlist").split(",");
        // The shop without a remark is saved with an empty message, not with the other shop's
        // remark.
        assertEquals("", data("User/OrderView", "userid", "1", "sn", sns[0]).getAsJsonObject().get("message").getAsString());
        assertEquals("请周末送货", data("User/OrderView", "userid", "1", "sn", sns[1]).getAsJsonObject().get("message").getAsString());
    }

    /**
     * For one shop's row of the order page: chooses express delivery, hands back the invoice as
     * the invoice screen does, and takes the date the picker offers first.
     */
    private static void choose(ProductOrderActivity2 page, RecyclerView list, int group, Intent invoice) {
        // ll_trans opens a popup list of delivery types; its third row is the one row 1 then shows
        // as "快递物流".
        click(row(list, group), R.id.ll_trans);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(row((RecyclerView) pop.findViewById(R.id.recycler_view), 2));
        click(pop, R.id.tv_submit);
        click(row(list, group), R.id.ll_notes);
        // Delivers request code 200 as the invoice screen's OK result; the click on ll_notes comes
        // first so the page knows which row the result belongs to.
        shadowOf(page).callOnActivityResult(200, Activity.RESULT_OK, invoice);
        click(row(list, group), R.id.ll_date);
        // The confirm button is a sibling of the time picker, so it is found through the picker's
        // parent and the default date is kept.
        click((View) page.findViewById(R.id.timepicker).getParent(), R.id.tv_submit);
    }
}
