/*
 * Hosts the cart fragment in an activity, as the main tab host does, and drives it against the
 * ShopServer. The tests cover opening while logged out, ticking lines and shops for the total,
 * changing counts and attributes, deleting a line, clearing the cart, and opening the product and
 * order pages. After a change, the test checks the shown sum and also the server's cart through
 * line(), which reads Cart/getCartList for user 1. openCart must follow the login; it sets host
 * and list and waits for the expected number of items.
 */
package com.nornevel.meterial.shopmodule;

import static com.nornevel.meterial.Screens.click;
import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.host;
import static com.nornevel.meterial.Screens.row;
import static com.nornevel.meterial.Screens.started;
import static com.nornevel.meterial.Screens.text;
import static com.nornevel.meterial.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Ask.data;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.TestLogin;
import com.nornevel.meterial.immodule.ui.login.LoginActivity;
import com.nornevel.meterial.shopmodule.ui.cart.CarFragment;
import com.nornevel.meterial.shopmodule.ui.product.ProductActivity;
import com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb.ProductOrderActivity2;
import com.nornevel.meterial.shopmodule.widget.TagCloudView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ShopServer;

/** The cart tab, hosted as the main screen's tab host does (a fragment in its activity). */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Set by openCart, or directly in the logged-out test; the view lookups in the tests go
     * through it.
     */
    private FragmentActivity host;
    /**
     * The fragment's recycler; set only by openCart.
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
     * lines is the adapter item count to wait for, for example 2 for the seeded cart, so rows
     * exist before any row() call.
     */
    private void openCart(int lines) {
        host = host(new CarFragment());
        list = host.findViewById(R.id.recycler_view);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == lines);
    }

    /** The cart line of the given product on the server. */
    private static JsonObject line(String gid) throws Exception {
        // Walks every shop in the server's cart and each line in its CartList, returning the first
        // line whose gid matches. It returns null when none matches, which the delete test relies
        // on.
        for (Object shop : (JsonArray) data("Cart/getCartList", "userid", "1")) {
            for (Object line : ((JsonObject) shop).getAsJsonArray("CartList")) {
                if (((JsonObject) line).get("gid").getAsString().equals(gid)) {
                    return (JsonObject) line;
                }
            }
        }
        return null;
    }

    @Test
    public void loggedOutTheCartOpensTheLogin() {
        host = host(new CarFragment());
        // Logged out, the fragment starts the login screen instead of loading the cart.
        started(host, LoginActivity.class);
    }

    @Test
    public void tickedLinesAddUpPlusChangesTheServerAndCheckOutOpensTheOrderPage() throws Exception {
        TestLogin.logIn();
        openCart(2);
        View tiles = row(list, 0);
        assertEquals("华瓷陶瓷专营店", text(tiles, R.id.tv_home_name));
        assertEquals("x20", text(tiles, R.id.tv_normal_number));

        // Ticking the first shop's box adds its 20 pieces, 900.0 in all, so one piece costs 45.0.
        click(tiles, R.id.iv_checked);
        assertTrue(text(host, R.id.tv_sum).contains("¥900.0"));

        // Edit mode reveals the plus button; the row is fetched again because rebinding may
        // replace its views. One more piece gives 900.0 + 45.0 = 945.0.
        click(tiles, R.id.img_edit);
        click(row(list, 0), R.id.tv_add_number);
        assertTrue(text(host, R.id.tv_sum).contains("¥945.0"));
        // The server's count changes asynchronously, so the test polls until it reads 21.
        Await.until(() -> line("4").get("count").getAsInt() == 21);

        click(row(list, 0), R.id.iv_product);
        // The product image opens the product page with the line's gid as its id extra.
        assertEquals("4", started(host, ProductActivity.class).getStringExtra("id"));

        click(host, R.id.tv_now_buy);
        // Check-out passes the cart line's server Id, not its gid, to the order page.
        assertEquals(line("4").get("Id").getAsString(), started(host, ProductOrderActivity2.class).getStringExtra("id"));
    }

    @Test
    public void aShopOrAllTickTheirLinesAndAllUnticksThemWhenAllAreTicked() {
        TestLogin.logIn();
        openCart(2);
        // The sum and the all-tick sit outside the list, so they are found from the window's decor
        // view.
        View screen = host.getWindow().getDecorView();
        // Ticking the second shop's all-button sums its lines to 316.0; adding the first shop's
        // 900.0 makes 1216.0.
        click(row(list, 1), R.id.tv_all_stree);
        assertTrue(text(screen, R.id.tv_sum).contains("¥316.0"));
        click(row(list, 0), R.id.iv_checked);
        assertTrue(text(screen, R.id.tv_sum).contains("¥1216.0"));

        // With every line ticked, the bottom all-tick unticks them all (sum 0.0), and the next
        // press ticks them all again.
        click(screen, R.id.iv_all_check);
        assertTrue(text(screen, R.id.tv_sum).contains("¥0.0"));
        click(screen, R.id.iv_all_check);
        assertTrue(text(screen, R.id.tv_sum).contains("¥1216.0"));
    }

    @Test
    public void aCountTooLargeForANumberOrRefusedByTheServerIsUndone() throws Exception {
        TestLogin.logIn();
        openCart(2);
        click(row(list, 0), R.id.img_edit);
        EditText number = row(list, 0).findViewById(R.id.et_number);
        // Eleven digits do not fit an int, so a toast is shown and the field reverts to the old
        // count of 20.
        number.setText("99999999999");
        number.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入正确数量", toast());
        assertEquals("20", number.getText().toString());

        // 600 parses, but the server refuses it; the row goes back to 20 and the server keeps
        // count 20.
        number.setText("600");
        number.onEditorAction(EditorInfo.IME_ACTION_DONE);

        Await.until(() -> text(row(list, 0), R.id.et_number).equals("20"));
        assertEquals(20, line("4").get("count").getAsInt());
    }

    @Test
    public void theAttributesChangeInThePopUpALineIsDeletedAndTheCartIsCleared() throws Exception {
        TestLogin.logIn();
        openCart(2);
        click(row(list, 0), R.id.img_edit);
        // fl_re_ opens the attribute pop-up, which appears only after a fetch, hence the wait.
        click(row(list, 0), R.id.fl_re_);
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TagCloudView tags = pop.getContentView().findViewById(R.id.tag_cloud);
        // Picks the second tag; pressing determine closes the pop-up and sends the new attributes,
        // which the row and the server then both show.
        click(tags.getChildAt(1));
        click(pop.getContentView(), R.id.tv_determine);
        Await.until(() -> !pop.isShowing());
        assertTrue(text(row(list, 0), R.id.tv_edit_type).contains("灰色大理石"));
        assertTrue(line("4").get("attr").getAsString().contains("灰色大理石"));

        // Deleting a line needs no dialog; afterwards the server has no line for gid 4, so line()
        // returns null.
        click(row(list, 0), R.id.tv_delete);
        Await.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(null, line("4"));

        // rl_message clears the whole cart after its confirm dialog. Once the server list is
        // empty, both the list and ll_root are hidden.
        click(host, R.id.rl_message);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Await.until(() -> ((JsonArray) data("Cart/getCartList", "userid", "1")).size() == 0);
        Await.until(() -> list.getVisibility() == View.GONE && host.findViewById(R.id.ll_root).getVisibility() == View.GONE);
    }
}
