/*
 * Checks the product and shop search list against the local shop server. The private open() starts
 * ShopListActivity with the given extras and waits for the first rows. rows() reads whatever the
 * adapter currently holds, so Await polls it while sorting, searching and paging reload the list.
 * The sort buttons open a popup, and popup() returns its content after checking it is showing.
 */
package com.nornevel.meterial.shopmodule;

import static com.nornevel.meterial.Screens.click;
import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.daltafen.universal.UniversalAdapter;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.Screens;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;
import com.nornevel.meterial.shopmodule.bean.ShopListResultBean;
import com.nornevel.meterial.shopmodule.ui.homeshop.HomeShopActivity;
import com.nornevel.meterial.shopmodule.ui.product.ProductActivity;
import com.nornevel.meterial.shopmodule.ui.shoplist.ShopListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.Paging;
import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ShopListTest {

    /**
     * Set by open(); rows() and the clicks all work on this activity.
     */
    private ShopListActivity list;

    @Before
    public void server() {
        ShopServer.startOnce();
        ShopServer.reset();
    }

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void aCategorySortsByPriceAndSalesAndATypedWordSearchesAndIsKeptInTheHistory() {
        open(new Intent().putExtra("ctag", "2"));
        // Category "2" holds two products.
        assertEquals(2, rows(list).size());

        click(list.findViewById(R.id.tv_price));
        // Sorting by price ascending puts 12.50 first and 45.00 second; sorting by sales
        // descending puts 45.00 first.
        click(popup().findViewById(R.id.tv_asc));
        Await.until(() -> "12.50".equals(rows(list).get(0).getWebprice()));
        assertEquals("45.00", rows(list).get(1).getWebprice());

        click(list.findViewById(R.id.tv_sale));
        click(popup().findViewById(R.id.tv_des));
        Await.until(() -> "45.00".equals(rows(list).get(0).getWebprice()));

        EditText search = (EditText) list.findViewById(R.id.et_search);
        search.setText("门锁");
        // Sends the keyboard's search action, as the user pressing search would, rather than
        // clicking a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> rows(list).size() == 1 && "智能指纹密码门锁".equals(rows(list).get(0).getProductname()));
        // The typed word is saved at the head of the search history in the settings preferences.
        assertEquals("门锁", SettingPrefUtil.getSearchlist(RuntimeEnvironment.getApplication()).get(0));
    }

    @Test
    public void theWholeListPagesOnScrollingAndARowOpensItsProduct() {
        open(new Intent());
        assertEquals(9, rows(list).size());
        // The page size is set to 5 before re-sorting, so the reload asked for by the sort gets 5
        // of the 9 products.
        Paging.pageSize(5);
        click(list.findViewById(R.id.tv_sale));
        click(popup().findViewById(R.id.tv_des));
        Await.until(() -> rows(list).size() == 5);

        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler_view);
        // Scrolling far past the end triggers the next page, which adds the remaining 4 rows to
        // make 9.
        recycler.scrollBy(0, 10000);
        Await.until(() -> rows(list).size() == 9);

        recycler.scrollToPosition(0);
        // idle() lets the layout run after scrolling back, so child 0 is the first row and its id
        // matches rows(list).get(0).
        idle();
        click(recycler.getChildAt(0));
        Intent product = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(rows(list).get(0).getId(), product.getStringExtra("id"));
    }

    @Test
    public void theShopsTabListsShopsForTheWordAndARowOpensTheShop() {
        open(new Intent().putExtra("keyWord", "瓷"));
        // The search word "瓷" is passed in by the intent, and tv_home switches the list to shops,
        // where one shop matches.
        click(list.findViewById(R.id.tv_home));
        Await.until(() -> rows(list).size() == 1 && "华瓷陶瓷专营店".equals(rows(list).get(0).getTopic()));

        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler_view);
        // A shop row opens the shop through its rl_root view, passing the shop's id, name and
        // phone.
        click(recycler.getChildAt(0).findViewById(R.id.rl_root));
        Intent shop = shadowOf(list).getNextStartedActivity();
        assertEquals(HomeShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("id"));
        assertEquals("华瓷陶瓷专营店", shop.getStringExtra("name"));
        assertEquals("0791-88000002", shop.getStringExtra("phone"));
    }

    private void open(Intent intent) {
        list = Screens.open(ShopListActivity.class, intent);
        // open() returns only once the first page of rows has arrived.
        Await.until(() -> !rows(list).isEmpty());
    }

    /** The products or shops the list shows. */
    static List<ShopListResultBean> rows(ShopListActivity list) {
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler_view);
        // Before the adapter exists or has data under "list", this returns an empty list instead
        // of null, so Await conditions can call size() or isEmpty() without failing.
        UniversalAdapter adapter = (UniversalAdapter) recycler.getAdapter();
        @SuppressWarnings("unchecked")
        List<ShopListResultBean> rows = adapter == null ? null : (List<ShopListResultBean>) adapter.getDatas("list");
        return rows == null ? new ArrayList<ShopListResultBean>() : rows;
    }

    private View popup() {
        // Takes the most recent popup in the app; the assert makes the test fail clearly if the
        // click did not show one.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }
}
