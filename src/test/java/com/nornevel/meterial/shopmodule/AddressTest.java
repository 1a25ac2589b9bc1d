/*
 * Drives the address list and its edit screen against the local ShopServer. An order page for a
 * product bought at once is opened first and kept open, so the test can see it follow the default
 * address. The main test sets a default, adds a new default through the region picker, edits one
 * address and deletes one. It waits on both lists after each step because the server answers
 * asynchronously, then reads the server's stored list to confirm the result. The server is started
 * once per run and reset before each test, so the seeded addresses are the same every time.
 */
package com.nornevel.meterial.shopmodule;

import static com.nornevel.meterial.Screens.click;
import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.follow;
import static com.nornevel.meterial.Screens.idle;
import static com.nornevel.meterial.Screens.open;
import static com.nornevel.meterial.Screens.row;
import static com.nornevel.meterial.Screens.text;
import static com.nornevel.meterial.Screens.type;
import static org.junit.Assert.assertEquals;
import static server.Ask.data;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.TestLogin;
import com.nornevel.meterial.shopmodule.ui.address.AddressActivity;
import com.nornevel.meterial.shopmodule.ui.addressedit.AddressEditActivity;
import com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb.ProductOrderActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ShopServer;

/** The address list and its edit screen, opened from the order page of a product bought at once. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Assigned in the main test before name() is first called; name() reads rows through it.
     */
    private RecyclerView list;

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
     * Gives the name text of the given row of the address list; list must already be set.
     */
    private String name(int row) {
        return text(row(list, row), R.id.tv_name);
    }

    @Test
    public void setTheDefaultAddEditAndDeleteAndTheOrderPageFollowsTheDefault() throws Exception {
        TestLogin.logIn();
        // The order page stays open underneath, so changes made on the address screen must reach
        // its first row without reopening it.
        ProductOrderActivity2 order = open(ProductOrderActivity2.class,
                new Intent().putExtra("gid", "4").putExtra("count", "3").putExtra("attrid", "15"));
        RecyclerView orderList = order.findViewById(R.id.recycler_view);
        // Waits until the adapter exists and holds both items before reading row 0, since the data
        // arrives after the screen opens.
        Await.until(() -> orderList.getAdapter() != null && orderList.getAdapter().getItemCount() == 2);
        assertEquals("张三", text(row(orderList, 0), R.id.tv_name));

        AddressActivity addresses = open(AddressActivity.class, null);
        list = addresses.findViewById(R.id.recycler_view);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("张三", name(0));
        // Ticking the second address makes it the default; both the address list and the order
        // page then show it first.
        click(row(list, 1), R.id.tv_check);
        Await.until(() -> name(0).equals("李四"));
        Await.until(() -> text(row(orderList, 0), R.id.tv_name).equals("李四"));

        click(addresses, R.id.tv_add_address);
        AddressEditActivity edit = follow(addresses, AddressEditActivity.class);
        type(edit, R.id.et_name, "王五");
        type(edit, R.id.et_phone, "13900139000");
        type(edit, R.id.et_address, "长安街1号");
        // Lets the typed text settle on the main looper before the region picker opens.
        idle();
        click(edit, R.id.ll_address);
        // The submit button is looked up through the picker's parent because it sits beside the
        // options picker, not under the activity. Accepting the initial selection yields the
        // province, city and district asserted next.
        click((View) edit.findViewById(R.id.optionspicker).getParent(), R.id.tv_submit);
        assertEquals("北京市北京市东城区", text(edit, R.id.tv_address));
        // Ticking default makes the new address row 0 after saving, and the order page follows it.
        click(edit, R.id.ll_default);
        click(edit, R.id.tv_save);
        Await.until(() -> list.getAdapter().getItemCount() == 3 && name(0).equals("王五"));
        Await.until(() -> text(row(orderList, 0), R.id.tv_name).equals("王五"));

        // Row 1 now holds the address first shown on the order page, pushed down by the new
        // default.
        click(row(list, 1), R.id.tv_edit);
        edit = follow(addresses, AddressEditActivity.class);
        assertEquals("张三", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        type(edit, R.id.et_address, "深南大道3号");
        click(edit, R.id.tv_save);
        Await.until(() -> text(row(list, 1), R.id.tv_position).endsWith("深南大道3号"));

        // Deleting needs the confirm dialog's positive button before the server is asked.
        click(row(list, 2), R.id.tv_delete);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Await.until(() -> list.getAdapter().getItemCount() == 2);

        // Asks the server for user 1's first page of up to 20 addresses; the default comes first,
        // with its province in pname.
        JsonArray saved = (JsonArray) data("User/Address", "userid", "1", "index", "0", "limit", "20");
        assertEquals(2, saved.size());
        JsonObject first = saved.get(0).getAsJsonObject();
        assertEquals("王五", first.get("user").getAsString());
        assertEquals("1", first.get("isdefault").getAsString());
        assertEquals("北京市", first.get("pname").getAsString());
        assertEquals("深南大道3号", saved.get(1).getAsJsonObject().get("address").getAsString());
    }

    @Test
    public void aRefusedListShowsTheErrorWithItsRetry() {
        // No login here, so the list request is refused and the public library's net_error view
        // must become visible.
        AddressActivity addresses = open(AddressActivity.class, null);
        View error = addresses.findViewById(com.nornevel.meterial.publiclibrary.R.id.net_error);
        Await.until(() -> error.isShown());
    }
}
