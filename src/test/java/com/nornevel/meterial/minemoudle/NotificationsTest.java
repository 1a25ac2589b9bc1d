/*
 * Checks the logistics notification list reached through its router route. A row's order number
 * and driver texts are checked, and the first open shows an unread first notification while a
 * second open shows the remaining one read. A row's delete removes it from the data list at once
 * and toasts 删除成功. Offline, the first page is offered again by the retry row and a delete toasts
 * 删除失败. Each test logs in the demo user first, and closeAll destroys everything it opened.
 */
package com.nornevel.meterial.minemoudle;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.offline;
import static com.nornevel.meterial.Screens.open;
import static com.nornevel.meterial.Screens.retryOnline;
import static com.nornevel.meterial.Screens.row;
import static com.nornevel.meterial.Screens.toast;
import static com.nornevel.meterial.minemoudle.MineTestSupport.loginDemo;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.ui.notifycation.NotifycationActivity;
import com.nornevel.meterial.minemoudle.bean.LogisticsNotifycationBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Before
    public void setUp() {
        loginDemo();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void openingMarksTheNotificationsReadAndDeleteRemovesOne() {
        NotifycationActivity first = openNotifications();
        // The data list is fetched once and then polled, so the adapter has to fill this same list
        // object.
        List<LogisticsNotifycationBean.MsgListBean> rows = first.universalAdapter.getDatas("key");
        Await.until(() -> rows.size() == 2);
        RecyclerView list = first.findViewById(R.id.recy_nofitycation);
        // Row 0 is read only after its holder exists, since the list binds rows after the data
        // arrives.
        Await.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The texts carry their label prefixes, and the driver text starts with a space exactly as
        // asserted.
        assertEquals("订单编号:201906020800003301", ((TextView) row.findViewById(R.id.order_sn)).getText().toString());
        assertEquals(" 司机:王师傅", ((TextView) row.findViewById(R.id.tv_driver)).getText().toString());
        // On this first load the first notification still has isread "0".
        assertEquals("0", rows.get(0).getIsread());
        Await.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        // performClick does not idle the looper, so the size check right after it proves the row
        // leaves the data list synchronously, before the toast appears.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delete).performClick();
        assertEquals(1, rows.size());
        // toast() idles the main looper before it reads the latest toast text.
        Await.until(() -> "删除成功".equals(toast()));

        // A second screen opens while the first stays open; closeAll destroys both after the test.
        NotifycationActivity again = openNotifications();
        List<LogisticsNotifycationBean.MsgListBean> left = again.universalAdapter.getDatas("key");
        Await.until(() -> left.size() == 1);
        assertEquals("201906020800003301", left.get(0).getOrder_sn());
        // The remaining notification is the first one, now with isread "1" after the earlier open.
        assertEquals("1", left.get(0).getIsread());
    }

    @Test
    public void offlineAPageIsOfferedAgainAndADeleteIsReportedFailed() {
        // With no active network from the start, the first page fails and the last row becomes the
        // retry row.
        offline();
        NotifycationActivity screen = openNotifications();
        RecyclerView list = screen.findViewById(R.id.recy_nofitycation);
        retryOnline(list);
        Await.until(() -> screen.universalAdapter.getDatas("key").size() == 2);
        // The network goes away again, so the delete reaches no connection and must report
        // failure.
        offline();
        // Screens.row lays the list out at 1080 by 20000, so row 0 has a holder at once.
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        Await.until(() -> "删除失败".equals(toast()));
    }

    /** Nothing in the app opens it but its route. */
    private static NotifycationActivity openNotifications() {
        // Router sends the route through the application context; the shadow application records
        // the intent, and open starts NotifycationActivity with it.
        Router.build("NotifycationActivity").go(RuntimeEnvironment.getApplication());
        return open(NotifycationActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
