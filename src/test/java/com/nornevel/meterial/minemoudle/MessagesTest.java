/*
 * Checks the message list reached through its router route. The first open shows an unread first
 * message and a second open shows the remaining one read. A row's delete removes it from the data
 * list at once and toasts 删除成功. Offline, the first page is offered again by the retry row and a
 * delete toasts 删除失败. Each test logs in the demo user first, and closeAll destroys everything it
 * opened.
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

import com.chenenyu.router.Router;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.ui.message.MessageActivity;
import com.nornevel.meterial.publiclibrary.bean.MessageBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() {
        loginDemo();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void openingMarksTheMessagesReadAndDeleteRemovesOne() {
        MessageActivity first = openMessages();
        List<MessageBean.DataBean.MsgListBean> rows = first.universalAdapter.getDatas("key");
        // Two messages on the first load; the first still has isread "0" here, while the second
        // open below sees "1".
        Await.until(() -> rows.size() == 2);
        assertEquals("0", rows.get(0).getIsread());

        RecyclerView list = first.findViewById(R.id.recy_message);
        Await.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        // performClick does not idle the looper, so the size check right after it proves the row
        // leaves the data list synchronously; the toast only comes later.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delete).performClick();
        assertEquals(1, rows.size());
        // toast() idles the main looper before it reads the text of the latest toast.
        Await.until(() -> "删除成功".equals(toast()));

        // A second screen opens while the first stays open; closeAll destroys both after the test.
        MessageActivity again = openMessages();
        List<MessageBean.DataBean.MsgListBean> left = again.universalAdapter.getDatas("key");
        Await.until(() -> left.size() == 1);
        assertEquals("您的订单201906020800003301已由商家发货，请注意查收。", left.get(0).getContent());
        assertEquals("1", left.get(0).getIsread());
    }

    @Test
    public void offlineAPageIsOfferedAgainAndADeleteIsReportedFailed() {
        // With no active network from the start, the first page fails and the list's last row
        // becomes the retry row that retryOnline waits for.
        offline();
        MessageActivity screen = openMessages();
        RecyclerView list = screen.findViewById(R.id.recy_message);
        retryOnline(list);
        Await.until(() -> screen.universalAdapter.getDatas("key").size() == 2);
        // The network goes away again, so the delete below reaches no connection and must report
        // failure.
        offline();
        // Screens.row lays the list out at 1080 by 20000, so row 0 has a holder without any
        // waiting.
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        Await.until(() -> "删除失败".equals(toast()));
    }

    /** Nothing in the app opens it but its route. */
    private static MessageActivity openMessages() {
        // Router sends the route through the application context; the shadow application records
        // the resulting intent, and open then starts MessageActivity with it.
        Router.build("MessageActivity").go(RuntimeEnvironment.getApplication());
        return open(MessageActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
