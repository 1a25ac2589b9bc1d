/*
 * Logs in under the paging seed and opens the collections screen, which first loads 10 items;
 * scrolling to the end loads one more. Tapping the third row must start the product screen with id
 * "3". Edit mode shows the bottom bar and row checkboxes; deleting the first two leaves 9, and
 * choose-all plus delete empties the list and shows the empty view. The adapter is read through
 * getContentItemCount, while scrolling uses getItemCount.
 */
package com.nornevel.meterial.minemoudle;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.open;
import static com.nornevel.meterial.minemoudle.MineTestSupport.loginDemo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.ui.collect.UserCollectActivity;
import com.nornevel.meterial.minemoudle.ui.collect.UserCollectAdapter;
import com.nornevel.meterial.shopmodule.ui.product.ProductActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @Before
    public void setUp() {
        PagingSeed.use();
        loginDemo();
    }

    @After
    public void tearDown() {
        closeAll();
        PagingSeed.restore();
    }

    @Test
    public void collectionsPageOnScrollOpenTheirProductsAndTheCheckedOnesAreDeleted() {
        UserCollectActivity activity = open(UserCollectActivity.class, new Intent().putExtra("isLogin", true));
        final UserCollectAdapter adapter = activity.getUserCollectAdapter();
        // Content count is awaited rather than getItemCount, since the two counts are used for
        // different things in this test.
        Await.until(() -> adapter.getContentItemCount() == 10);

        RecyclerView list = activity.findViewById(R.id.recy_collect);
        // Scrolling to the adapter's last position reaches the end of the list and must request
        // the next page, taking content from 10 to 11.
        list.smoothScrollToPosition(adapter.getItemCount() - 1);
        Await.until(() -> adapter.getContentItemCount() == 11);

        list.scrollToPosition(0);
        Await.until(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The product intent is read from the application's shadow, where this start is recorded,
        // not from the activity's.
        Intent product = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        // Position 2 is the third row, which the seed gives id "3".
        assertEquals("3", product.getStringExtra("id"));

        // tv_edit sits inside the top bar, so it is looked up there. The tap switches the screen
        // to edit mode.
        activity.findViewById(R.id.layout_top).findViewById(R.id.tv_edit).performClick();
        View bottom = activity.findViewById(R.id.ll_bottom);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        list.scrollToPosition(0);
        Await.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        CheckBox first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.che_choose);
        assertEquals(View.VISIBLE, first.getVisibility());
        first.performClick();
        // The list is still at the top, so row 1 is bound and its checkbox can be tapped without
        // another wait.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.che_choose).performClick();
        bottom.findViewById(R.id.tv_delete).performClick();
        // 11 rows minus the two checked ones leaves 9. The new first row shows that exactly the
        // first two were removed.
        Await.until(() -> adapter.getContentItemCount() == 9);
        assertEquals("指纹密码门锁", adapter.getDataBeanlist().get(0).getGoodsname());

        // tv_choose selects all nine remaining rows, so the next delete must empty the list and
        // show tvEmpty.
        bottom.findViewById(R.id.tv_choose).performClick();
        bottom.findViewById(R.id.tv_delete).performClick();
        Await.until(() -> adapter.getContentItemCount() == 0);
        assertTrue(activity.findViewById(R.id.tvEmpty).isShown());
    }
}
