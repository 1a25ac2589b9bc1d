/*
 * Opens shop 1's page with id, name, phone and empty picture extras, waits for its adapter, and
 * checks the goods sections, the links to product, phone, category and introduction, and the
 * search within the shop. next() takes the next intent the shop started, and each call consumes
 * one, so every click is followed by exactly one next(). The introduction screen is then opened
 * from the captured intent, to check its text, its enlarged honour image and its phone link. The
 * second test opens the introductions of shops 2 and 3 directly and counts their honour rows.
 */
package com.nornevel.meterial.shopmodule;

import static com.nornevel.meterial.Screens.click;
import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.daltafen.universal.UniversalAdapter;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.shopmodule.bean.HomeShopBean;
import com.nornevel.meterial.shopmodule.ui.category.CategoryActivity;
import com.nornevel.meterial.shopmodule.ui.homedetail.HomeDetailActivity;
import com.nornevel.meterial.shopmodule.ui.homeshop.HomeShopActivity;
import com.nornevel.meterial.shopmodule.ui.product.ProductActivity;
import com.nornevel.meterial.shopmodule.widget.HomeDetailsImages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HomeShopTest {

    private HomeShopActivity shop;

    @Before
    public void openTheFirstShop() {
        ShopServer.startOnce();
        ShopServer.reset();
        shop = open(HomeShopActivity.class, new Intent().putExtra("id", "1")
                .putExtra("name", "鑫达").putExtra("phone", "0755-00000000").putExtra("pic", ""));
        Await.until(() -> recycler().getAdapter() != null);
    }

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void theShopShowsItsGoodsSearchesWithinItselfAndOpensItsPages() {
        // The name comes from the server's data, not from the name extra passed in.
        assertEquals("鑫达建材旗舰店", ((TextView) shop.findViewById(R.id.tv_home_name)).getText().toString());
        // UniversalAdapter keeps data per key; the hot and recom sections each hold three goods.
        assertEquals(3, adapter().getDatas("hot").size());
        assertEquals(3, adapter().getDatas("recom").size());

        click(recycler().getChildAt(0).findViewById(R.id.ll_goods));
        assertEquals(ProductActivity.class.getName(), next().getComponent().getClassName());
        click(shop.findViewById(R.id.iv_phone));
        // The dialed number is the server's, not the phone extra, prefixed with tel:.
        assertEquals("tel:0755-26000001", next().getDataString());
        click(shop.findViewById(R.id.ll_type));
        assertEquals(CategoryActivity.class.getName(), next().getComponent().getClassName());

        EditText search = (EditText) shop.findViewById(R.id.et_search);
        search.setText("门锁");
        // The search action searches within this shop; only the recom section is replaced, and it
        // is polled until one result remains.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> adapter().getDatas("recom").size() == 1);
        @SuppressWarnings("unchecked")
        List<HomeShopBean.RecomDataEntity> recom = adapter().getDatas("recom");
        assertEquals("智能指纹密码门锁", recom.get(0).getProductname());

        click(shop.findViewById(R.id.ll_desc));
        Intent intro = next();
        assertEquals(HomeDetailActivity.class.getName(), intro.getComponent().getClassName());
        // The captured intent is opened as a real screen to check what it shows.
        HomeDetailActivity detail = open(HomeDetailActivity.class, intro);
        Await.until(() -> ((TextView) detail.findViewById(R.id.tv_name)).getText().length() > 0);
        assertEquals("鑫达建材旗舰店", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2015-06-18", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());

        ViewGroup honours = (ViewGroup) detail.findViewById(R.id.ll_image_root);
        // Each honour row is a HomeDetailsImages; tapping its second image shows the large view.
        HomeDetailsImages row = (HomeDetailsImages) honours.getChildAt(0);
        click(row.findViewById(R.id.iv_tow));
        View large = detail.findViewById(R.id.parent);
        assertEquals(View.VISIBLE, large.getVisibility());
        click(detail.findViewById(R.id.photoView));
        // The hide only shows after the main looper has run a second of posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, large.getVisibility());
        click(detail.findViewById(R.id.iv_phone));
        assertTrue(shadowOf(detail).getNextStartedActivity().getDataString().startsWith("tel:0755"));
    }

    @Test
    public void anIntroductionShowsItsHonoursInRowsOfThreeWithNoEmptyRow() {
        // Shop 2's honours fit in a single row, and shop 3 gives no row at all, so an empty list
        // adds no empty row.
        assertEquals(1, honourRows("2"));
        assertEquals(0, honourRows("3"));
    }

    /**
     * Opens an introduction by id alone and waits for the name text as the sign its data arrived,
     * then counts the rows.
     */
    private int honourRows(String shopId) {
        HomeDetailActivity detail = open(HomeDetailActivity.class, new Intent().putExtra("id", shopId));
        Await.until(() -> ((TextView) detail.findViewById(R.id.tv_name)).getText().length() > 0);
        return ((ViewGroup) detail.findViewById(R.id.ll_image_root)).getChildCount();
    }

    private RecyclerView recycler() {
        return (RecyclerView) shop.findViewById(R.id.recycler_view);
    }

    private UniversalAdapter adapter() {
        return (UniversalAdapter) recycler().getAdapter();
    }

    /**
     * Removes and returns the oldest intent the shop started, so calls must match the order of the
     * clicks.
     */
    private Intent next() {
        return shadowOf(shop).getNextStartedActivity();
    }
}
