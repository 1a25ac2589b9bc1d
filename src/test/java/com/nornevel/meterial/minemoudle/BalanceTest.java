/*
 * Drives the balance screen opened with isLogin set: the first load of records, the next page
 * fetched when the list scrolls, the shown amount checked against the stored user, the recharge
 * tap, and a next page lost offline and fetched again from the retry row. Before each test
 * PagingSeed.use runs, then the demo login. After each test closeAll destroys every screen the
 * test opened, and only then does PagingSeed.restore run.
 */
package com.nornevel.meterial.minemoudle;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.follow;
import static com.nornevel.meterial.Screens.offline;
import static com.nornevel.meterial.Screens.open;
import static com.nornevel.meterial.Screens.retryOnline;
import static com.nornevel.meterial.minemoudle.MineTestSupport.loginDemo;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.ui.useramount.UserAmountActivity;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.ui.recharge.RechargeActivity;
import com.daltafen.universal.UniversalAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    @Before
    public void setUp() {
        // Paired with restore() in tearDown, so whatever it changes lasts for exactly one test.
        PagingSeed.use();
        loginDemo();
    }

    @After
    public void tearDown() {
        // closeAll idles the main looper, then pauses, stops and destroys each screen still alive,
        // newest first, and clears the list, all before the seed is restored.
        closeAll();
        PagingSeed.restore();
    }

    @Test
    public void balanceAndItsRecordsPageOnScrollAndRechargeOpens() {
        UserAmountActivity activity = open(UserAmountActivity.class, new Intent().putExtra("isLogin", true));
        RecyclerView list = activity.findViewById(R.id.recy_payrecord);
        UniversalAdapter adapter = (UniversalAdapter) list.getAdapter();
        // Records sit in the adapter under key "0"; seven is the count the first load must hold,
        // one short of the record at position 7 that only the next page brings.
        Await.until(() -> adapter.getDatas("0").size() == 7);
        assertEquals("5000.00", ((TextView) activity.findViewById(R.id.tv_amonut)).getText().toString());
        // The same figure is checked in the stored user, not only on the screen.
        assertEquals("5000.00", BaseApplication.getComponent().getUserStorage().getUser().getAmount());

        // Scrolling toward position 7, past the seventh record, is what asks for the next page.
        list.smoothScrollToPosition(7);
        Await.until(() -> adapter.getDatas("0").size() == 8);
        // smoothScrollToPosition only starts a scroll; jumping to 7 and waiting for its holder
        // makes sure the row is bound before its amount is read.
        list.scrollToPosition(7);
        Await.until(() -> list.findViewHolderForAdapterPosition(7) != null);
        TextView last = list.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.tv_num);
        assertEquals("-8.00", last.getText().toString());

        // A plain performClick; follow then asserts that the next started intent targets
        // RechargeActivity and opens a screen with it.
        activity.findViewById(R.id.ll_recharge).performClick();
        follow(activity, RechargeActivity.class);
    }

    @Test
    public void aNextPageLostOfflineIsFetchedFromTheRetryRow() {
        UserAmountActivity activity = open(UserAmountActivity.class, new Intent().putExtra("isLogin", true));
        RecyclerView list = activity.findViewById(R.id.recy_payrecord);
        UniversalAdapter adapter = (UniversalAdapter) list.getAdapter();
        Await.until(() -> adapter.getDatas("0").size() == 7);
        // offline() saves the active network info and sets none, so the scroll below asks for the
        // next page with no connection.
        offline();
        list.smoothScrollToPosition(7);
        // retryOnline waits for the last row to show the load-failed text, puts the saved network
        // back and taps that row.
        retryOnline(list);
        Await.until(() -> adapter.getDatas("0").size() == 8);
    }
}
