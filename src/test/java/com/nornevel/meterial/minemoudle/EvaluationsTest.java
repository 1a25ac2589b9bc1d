/*
 * Drives the user's own evaluations screen opened with isLogin set: ten evaluations on the first
 * load, an eleventh added by scrolling to the end, that row's user name and picture list, and a
 * next page lost offline and fetched again from the retry row. Before each test PagingSeed.use
 * runs, then the demo login. After each test closeAll destroys every screen the test opened, and
 * only then does PagingSeed.restore run.
 */
package com.nornevel.meterial.minemoudle;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.offline;
import static com.nornevel.meterial.Screens.open;
import static com.nornevel.meterial.Screens.retryOnline;
import static com.nornevel.meterial.minemoudle.MineTestSupport.loginDemo;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daltafen.universal.UniversalAdapter;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.ui.userevaluate.UserEvaluateActivity;
import com.nornevel.meterial.minemoudle.bean.UserEvaluateBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EvaluationsTest {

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
    public void myEvaluationsPageOnScrollWithTheirPictures() {
        UserEvaluateActivity activity = open(UserEvaluateActivity.class, new Intent().putExtra("isLogin", true));
        RecyclerView list = activity.findViewById(R.id.recy_evaluate);
        UniversalAdapter adapter = (UniversalAdapter) list.getAdapter();
        // The data list is fetched once and then polled, so the adapter has to keep filling this
        // same list object rather than swap in a new one.
        List<UserEvaluateBean> rows = adapter.getDatas("key");
        Await.until(() -> rows.size() == 10);
        // The first row is 第11条评价 and row 10 later is 第1条评价, so entries come in descending number
        // order.
        assertEquals("第11条评价", rows.get(0).getContent());

        list.smoothScrollToPosition(adapter.getItemCount() - 1);
        // Both the data size and the adapter count must reach 11 before the checks run.
        Await.until(() -> rows.size() >= 11 && adapter.getItemCount() == 11);
        // Exactly 11 entries: a page appended twice would fail here.
        assertEquals(11, rows.size());
        assertEquals("第1条评价", rows.get(10).getContent());

        // Jumping to row 10 and waiting for its holder makes sure it is bound before its views are
        // read.
        list.scrollToPosition(10);
        Await.until(() -> list.findViewHolderForAdapterPosition(10) != null);
        View row = list.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("张三", ((TextView) row.findViewById(R.id.tv_username)).getText().toString());
        // The evaluation's nested picture list holds one picture.
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.recy_contentpic)).getAdapter().getItemCount());
    }

    @Test
    public void aNextPageLostOfflineIsFetchedFromTheRetryRow() {
        UserEvaluateActivity activity = open(UserEvaluateActivity.class, new Intent().putExtra("isLogin", true));
        RecyclerView list = activity.findViewById(R.id.recy_evaluate);
        UniversalAdapter adapter = (UniversalAdapter) list.getAdapter();
        List<UserEvaluateBean> rows = adapter.getDatas("key");
        Await.until(() -> rows.size() == 10);
        // offline() saves the network info and sets none, so the next page request below finds no
        // connection.
        offline();
        list.smoothScrollToPosition(adapter.getItemCount() - 1);
        retryOnline(list);
        // The retried page brings the same eleventh entry that the first test got by scrolling.
        Await.until(() -> rows.size() == 11);
    }
}
