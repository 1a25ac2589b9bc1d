/*
 * Opens the filter from the shop list the way the list does it: tv_more starts it for result with
 * request code 100. The first test checks that confirming writes the choices to SearchStorage and
 * returns RESULT_OK, and that the list, handed the result, searches with them. The second test
 * checks that the price checks block confirming and that reset clears the choice. The
 * SearchStorage is the one the filter writes and the list reads, so it carries the choice between
 * the two screens.
 */
package com.nornevel.meterial.shopmodule;

import static com.nornevel.meterial.Screens.click;
import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.storage.SearchStorage;
import com.nornevel.meterial.shopmodule.ui.filter.FilterActivity;
import com.nornevel.meterial.shopmodule.ui.shoplist.ShopListActivity;
import com.nornevel.meterial.shopmodule.widget.TagCloudView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    /**
     * Read by the asserts to see exactly what the list will search with.
     */
    private final SearchStorage storage = BaseApplication.getComponent().getSearchStorage();
    private ShopListActivity list;
    private ShadowActivity.IntentForResult opened;
    private FilterActivity filter;

    @Before
    public void openTheFilterFromTheList() {
        ShopServer.startOnce();
        ShopServer.reset();
        list = open(ShopListActivity.class, new Intent());
        // Waits for list rows so the list has loaded before tv_more is pressed.
        Await.until(() -> !ShopListTest.rows(list).isEmpty());
        click(list, R.id.tv_more);
        opened = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(100, opened.requestCode);
        // The filter is opened with the very intent the list started, so it gets the same extras.
        filter = open(FilterActivity.class, opened.intent);
        // Waits for the adapter, since the filter's groups arrive from the server.
        Await.until(() -> elv().getExpandableListAdapter() != null);
    }

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void aConfirmedChoiceIsHandedBackAndTheListSearchesWithIt() {
        elv().expandGroup(0);
        // performItemClick takes a position in the flattened list, so the packed child (group 0,
        // child 1) is converted first. The pick stores ctag 1 and mtag 102.
        elv().performItemClick(null, elv().getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 0);
        price(R.id.et_start, "10");
        price(R.id.et_end, "400");
        TagCloudView brands = (TagCloudView) filter.findViewById(R.id.tag_brand);
        // The first brand tag stores brandid 1.
        brands.getChildAt(0).performClick();
        click(filter, R.id.tv_confirm);

        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertEquals("1", storage.getCtag());
        assertEquals("102", storage.getMtag());
        assertEquals("1", storage.getBrandid());

        // Hands the list the OK result as onActivityResult would, making it search with the stored
        // choice; one product matches.
        shadowOf(list).receiveResult(opened.intent, Activity.RESULT_OK, null);
        Await.until(() -> ShopListTest.rows(list).size() == 1);
        assertEquals("弹性外墙防水涂料", ShopListTest.rows(list).get(0).getProductname());
    }

    @Test
    public void pricesMustBothBeGivenInOrderAndResetClearsTheChoice() {
        // A minimum with no maximum is refused. A maximum below the minimum is refused next, and
        // the screen stays open.
        price(R.id.et_start, "500");
        click(filter, R.id.tv_confirm);
        assertEquals("最高价格不可为空", ShadowToast.getTextOfLatestToast());
        price(R.id.et_end, "100");
        click(filter, R.id.tv_confirm);
        assertEquals("最低价不能大于最高价", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());

        // Reset empties both prices in storage and in the field, so confirming with nothing set
        // finishes the screen.
        click(filter, R.id.tv_reset);
        assertEquals("", storage.getMinprice());
        assertEquals("", storage.getMaxprice());
        assertEquals("", ((EditText) filter.findViewById(R.id.et_start)).getText().toString());
        click(filter, R.id.tv_confirm);
        assertTrue(filter.isFinishing());
    }

    private ExpandableListView elv() {
        return (ExpandableListView) filter.findViewById(R.id.elv_filter);
    }

    /**
     * Only sets the field's text; the check happens when confirm is pressed.
     */
    private void price(int id, String value) {
        ((EditText) filter.findViewById(id)).setText(value);
    }
}
