/*
 * Opens the category screen with flag 0 against the ShopServer and checks that taps on the tree
 * open the shop list with the right ctag extra. Setup waits until more than two rows are laid out,
 * because the test reads child views 0 and 1 directly.
 */
package com.nornevel.meterial.shopmodule;

import static com.nornevel.meterial.Screens.click;
import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.Screens;
import com.nornevel.meterial.shopmodule.ui.category.CategoryActivity;
import com.nornevel.meterial.shopmodule.ui.shoplist.ShopListActivity;
import com.nornevel.meterial.shopmodule.widget.TagCloudView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    private CategoryActivity page;
    private RecyclerView recycler;

    @Before
    public void open() {
        ShopServer.startOnce();
        ShopServer.reset();
        page = Screens.open(CategoryActivity.class, new Intent().putExtra("flag", 0));
        recycler = (RecyclerView) page.findViewById(R.id.recycler_view);
        // Checks child views rather than the item count, because getChildAt needs rows that are
        // actually laid out.
        Await.until(() -> recycler.getAdapter() != null && recycler.getChildCount() > 2);
    }

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void theTreeOpensTheListForAllForACategoryAndForASubCategory() {
        // Six items in all. Row 0 is an entry that passes no ctag, and row 1 is a category with
        // its sub-category tags.
        assertEquals(6, recycler.getAdapter().getItemCount());
        View paint = recycler.getChildAt(1);
        assertEquals("涂料", ((TextView) paint.findViewById(R.id.tv_topic)).getText().toString());
        TagCloudView subs = (TagCloudView) paint.findViewById(R.id.tag_cloud);
        assertEquals("外墙漆", ((TextView) subs.getChildAt(1)).getText().toString());

        // A sub-category tag passes its own id (102), the category topic passes the parent's id
        // (1), and row 0 passes none. With no ctag passed, getStringExtra gives null.
        click(subs.getChildAt(1));
        assertEquals("102", started(page, ShopListActivity.class).getStringExtra("ctag"));
        click(paint.findViewById(R.id.tv_topic));
        assertEquals("1", started(page, ShopListActivity.class).getStringExtra("ctag"));
        click(recycler.getChildAt(0));
        assertNull(started(page, ShopListActivity.class).getStringExtra("ctag"));
    }
}
