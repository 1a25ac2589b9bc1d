package com.nornevel.meterial.minemoudle.ui.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.ListsSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserCollectActivityTest {

    @Before
    public void setUp() {
        ListsSupport.startLoggedIn(ListsSupport.PAGING_SEED);
    }

    @After
    public void tearDown() {
        ListsSupport.restoreSeed();
    }

    @Test
    public void collectionsPageOnScrollAndTheCheckedOnesAreDeleted() {
        UserCollectActivity activity = Robolectric.buildActivity(UserCollectActivity.class,
                ListsSupport.intent(UserCollectActivity.class, null)).setup().get();
        final UserCollectAdapter adapter = activity.getUserCollectAdapter();
        Await.until(() -> adapter.getContentItemCount() == 10);

        RecyclerView list = activity.findViewById(R.id.recy_collect);
        list.smoothScrollToPosition(adapter.getItemCount() - 1);
        Await.until(() -> adapter.getContentItemCount() == 11);

        activity.findViewById(R.id.layout_top).findViewById(R.id.tv_edit).performClick();
        View bottom = activity.findViewById(R.id.ll_bottom);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        list.scrollToPosition(0);
        Await.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        CheckBox first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.che_choose);
        assertEquals(View.VISIBLE, first.getVisibility());
        first.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.che_choose).performClick();
        bottom.findViewById(R.id.tv_delete).performClick();
        Await.until(() -> adapter.getContentItemCount() == 9);
        assertEquals("指纹密码门锁", adapter.getDataBeanlist().get(0).getGoodsname());

        bottom.findViewById(R.id.tv_choose).performClick();
        bottom.findViewById(R.id.tv_delete).performClick();
        Await.until(() -> adapter.getContentItemCount() == 0);
        assertTrue(activity.findViewById(R.id.tvEmpty).isShown());
    }
}
