/*
 * Checks the product detail page against the local shop server, both logged in and logged out.
 * openTheFirstProduct() opens product "1" and waits for its description, and every test must call
 * it before the helpers touch the page. tag() reaches the attribute tags, count() the quantity
 * field and next() the screens the page starts. Each test resets the server data, so the cart
 * count and the stock start from the same values.
 */
package com.nornevel.meterial.shopmodule;

import static com.nornevel.meterial.Screens.click;
import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.open;
import static com.nornevel.meterial.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elbevex.daltafen.chatlibrary.ui.ChatActivity;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.TestLogin;
import com.nornevel.meterial.immodule.ui.login.LoginActivity;
import com.nornevel.meterial.shopmodule.ui.homeshop.HomeShopActivity;
import com.nornevel.meterial.shopmodule.ui.product.ProductActivity;
import com.nornevel.meterial.shopmodule.widget.ProductType;
import com.nornevel.meterial.shopmodule.widget.TagCloudView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    /**
     * Set by openTheFirstProduct(); the helpers next(), tag() and count() all read it.
     */
    private ProductActivity page;

    @Before
    public void server() {
        // reset() restores the server data before every test, since adding to the cart in one test
        // would otherwise change the badge count the next test sees.
        ShopServer.startOnce();
        ShopServer.reset();
    }

    private void openTheFirstProduct() {
        page = open(ProductActivity.class, new Intent().putExtra("id", "1"));
        // The description is filled in only once the server answers, so its text being non-empty
        // shows the product has loaded.
        Await.until(() -> text(page, R.id.tv_desc).length() > 0);
    }

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void pickingAttributesShowsThatPriceAndStockAndTheCartAndBuyNowUseThem() {
        TestLogin.logIn();
        openTheFirstProduct();
        assertEquals("净味全效内墙乳胶漆", text(page, R.id.tv_desc));
        assertTrue(text(page, R.id.tv_price).contains("199.00"));
        // The cart badge starts at "2" for this user.
        assertEquals("2", text(page, R.id.img_carsize));

        // Picks the second tag of the first and of the second attribute group; with those values
        // chosen, the price becomes 619.00 and the stock 5.
        tag(0, 1).performClick();
        tag(1, 1).performClick();
        assertTrue(text(page, R.id.tv_price).contains("619.00"));
        assertEquals("5", text(page, R.id.tv_inventory));

        // The quantity starts at 1: two adds make it 3 and one reduce brings it back to 2.
        click(page, R.id.tv_add);
        click(page, R.id.tv_add);
        assertEquals("3", count().getText().toString());
        click(page, R.id.tv_reduce);
        assertEquals("2", count().getText().toString());

        click(page, R.id.tv_add_cart);
        // Adding to the cart is confirmed by the server asynchronously, so the badge going from
        // "2" to "3" is awaited.
        Await.until(() -> "3".equals(text(page, R.id.img_carsize)));

        // 6 is over the stock of 5 shown for this choice, so buying is refused with a toast and no
        // screen is started.
        count().setText("6");
        click(page, R.id.tv_now_buy);
        assertEquals("该规格商品最大库存为:5", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        count().setText("5");
        click(page, R.id.tv_now_buy);
        // peek leaves the intent in place, so getNextStartedActivity() below still returns it.
        Await.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals("1", order.getStringExtra("gid"));
        assertEquals("5", order.getStringExtra("count"));
        // The order screen gets the product id, the quantity typed in and the chosen attributes as
        // "12_22".
        assertEquals("12_22", order.getStringExtra("attrid"));
    }

    @Test
    public void collectingTogglesOnTheServer() {
        TestLogin.logIn();
        openTheFirstProduct();
        click(page, R.id.ll_collection);
        Await.until(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        click(page, R.id.ll_collection);
        Await.until(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theRowsOpenTheirScreensAndTheCartAndBuyingAskALoggedOutUserToLogIn() {
        // No login here, so the rows that need no account work and the buying actions do not.
        openTheFirstProduct();
        click(page, R.id.ll_deatil);
        assertTrue(next().getStringExtra("htmlurl").endsWith("Mobile/Product/detail.html?id=1"));
        click(page, R.id.ll_commnet);
        assertEquals(1, next().getIntExtra("id", 0));
        click(page, R.id.ll_company);
        Intent shop = next();
        assertEquals(HomeShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("id"));

        // Each click should start LoginActivity; next() takes each intent off the queue, so each
        // pass sees only its own click.
        for (int id : new int[]{R.id.tv_add_cart, R.id.tv_now_buy, R.id.ll_collection, R.id.rl_car}) {
            click(page, id);
            assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        }
        TestLogin.logIn();
        click(page, R.id.rl_car);
        // Once logged in, rl_car opens a screen with the extra cart=1.
        assertEquals(1, next().getIntExtra("cart", 0));
        click(page, R.id.ll_server);
        Intent chat = next();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("shop_xinda", chat.getStringExtra("userId"));

        ((TextView) ((TagCloudView) ((ViewGroup) page.findViewById(R.id.ll_add_type)).getChildAt(0)
                .findViewById(R.id.tag_cloud)).getChildAt(1)).performClick();
        // Tapping another tag in the first child of ll_add_type finishes this page and opens
        // product "2". That intent is taken from the application's shadow rather than the page's.
        assertTrue(page.isFinishing());
        Intent other = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("2", other.getStringExtra("id"));
    }

    private Intent next() {
        // Consumes the intent, so a second call returns the next started screen, or null.
        return shadowOf(page).getNextStartedActivity();
    }

    /**
     * group is zero-based and counts only ProductType children, so other views in ll_add_type are
     * skipped; ++seen runs only for a ProductType because of the short-circuit. index is the tag's
     * position in that group's TagCloudView, and a group past the last one fails the test.
     */
    private TextView tag(int group, int index) {
        ViewGroup types = (ViewGroup) page.findViewById(R.id.ll_add_type);
        int seen = -1;
        for (int i = 0; i < types.getChildCount(); i++) {
            if (types.getChildAt(i) instanceof ProductType && ++seen == group) {
                TagCloudView cloud = (TagCloudView) types.getChildAt(i).findViewById(R.id.tag_cloud);
                return (TextView) cloud.getChildAt(index);
            }
        }
        throw new AssertionError("no attribute group " + group);
    }

    private EditText count() {
        // eidt_number is the quantity field that tv_add and tv_reduce change and that buying
        // reads.
        return (EditText) page.findViewById(R.id.eidt_number);
    }
}
