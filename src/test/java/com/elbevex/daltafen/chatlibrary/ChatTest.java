/*
 * Runs the chat library's screens in Robolectric against the local shop server and ChatServer,
 * with the demo account logged in before each test. A message pushed through ChatServer.send
 * arrives off the main thread, so every check that waits for it goes through Await.until, which
 * also drains the main looper. The first test follows a message from the notification into the
 * conversation list, then into the chat, and on to a sent message and a reply. The second changes
 * ChatModel's settings and checks the notification each setting gives. rowOf and last read rows by
 * building them fresh from their adapters.
 */
package com.elbevex.daltafen.chatlibrary;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.follow;
import static com.nornevel.meterial.Screens.open;
import static com.nornevel.meterial.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elbevex.daltafen.chatlibrary.ui.ChatActivity;
import com.elbevex.daltafen.chatlibrary.ui.ConversationActivity;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.ChatServer;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.TestLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private NotificationManager manager;
    private ShadowNotificationManager notifications;

    @Before
    public void logIn() {
        // Login needs the shop server, so it is started and reset before TestLogin.logIn runs.
        ShopServer.startOnce();
        ShopServer.reset();
        TestLogin.logIn();
        // The shadow of the notification manager lets the tests count and read what the app
        // posted.
        manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(manager);
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void aConversationOpensTheChatThatShowsAndSendsMessages() {
        ChatServer.send("shop_xinda", TestLogin.DEMO_USER, "您好，有什么可以帮您？");
        // The first message from shop_xinda raises one notification once the client has delivered
        // it.
        Await.until(() -> notifications.size() == 1);

        ConversationActivity conversations = open(ConversationActivity.class, null);
        ListView rows = conversations.findViewById(R.id.lv_conversation);
        int row = rowOf(rows, "shop_xinda");
        // getView with no view to reuse builds the row afresh, so its texts reflect the adapter's
        // data at this moment.
        View item = rows.getAdapter().getView(row, null, rows);
        assertEquals("您好，有什么可以帮您？", text(item, R.id.tv_message));
        // One unread message, since nothing has opened the conversation yet.
        assertEquals("1", text(item, R.id.tv_unread));

        // The row click starts ChatActivity by intent, and follow opens that screen from the same
        // intent.
        shadowOf(rows).performItemClick(row);
        ChatActivity chat = follow(conversations, ChatActivity.class);
        ListView messages = chat.findViewById(R.id.lv_message);
        assertEquals("您好，有什么可以帮您？", last(messages));

        ((EditText) chat.findViewById(R.id.et_message)).setText("这款涂料有现货吗？");
        // Sending shows the message as the last row and clears the input at once, without waiting
        // for the server.
        chat.findViewById(R.id.tv_send).performClick();
        assertEquals("这款涂料有现货吗？", last(messages));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_message)).getText().toString());

        ChatServer.send("shop_xinda", TestLogin.DEMO_USER, "有的，今天下单明天送到。");
        // The reply arrives while the chat is open and is appended to the open list.
        Await.until(() -> "有的，今天下单明天送到。".equals(last(messages)));
        // The first notification still carries the first message's text, so the reply did not
        // overwrite it.
        assertEquals("您好，有什么可以帮您？", notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aMessageIsNotifiedAsTheSettingsSay() {
        // settings is the ChatModel the notifier reads; with sound off the notification's defaults
        // hold vibration alone.
        ChatModel settings = ChatHelper.getInstance().getModel();
        settings.setSettingMsgSound(false);
        ChatServer.send("shop_huaci", TestLogin.DEMO_USER, "瓷砖到货了");
        Await.until(() -> notifications.size() == 1);
        assertEquals(Notification.DEFAULT_VIBRATE, notifications.getAllNotifications().get(0).defaults);

        settings.setSettingMsgNotification(false);
        // cancelAll clears the earlier notification, so the count below covers only the second
        // message.
        manager.cancelAll();
        // The listener runs on the client's thread while the test polls on its own, hence a
        // copy-on-write list.
        final List<EMMessage> seen = new CopyOnWriteArrayList<>();
        // The test relies on this listener being called after the app's own, so once it has seen
        // the message an empty manager means no notification was posted.
        EMMessageListener afterTheNotifier = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                seen.addAll(messages);
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(afterTheNotifier);
        ChatServer.send("shop_huaci", TestLogin.DEMO_USER, "请尽快下单");
        Await.until(() -> !seen.isEmpty());
        // Removed so it does not stay on the shared client after the test.
        EMClient.getInstance().chatManager().removeMessageListener(afterTheNotifier);
        assertEquals(0, notifications.size());
    }

    /**
     * Scans every row for the given account name; a missing one fails with an AssertionError that
     * names it.
     */
    private static int rowOf(ListView rows, String account) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (text(rows.getAdapter().getView(i, null, rows), R.id.tv_name).equals(account)) {
                return i;
            }
        }
        throw new AssertionError("no conversation with " + account);
    }

    /**
     * The list must have at least one row: with none, n - 1 is -1.
     */
    private static String last(ListView messages) {
        int n = messages.getAdapter().getCount();
        return text(messages.getAdapter().getView(n - 1, null, messages), R.id.tv_content);
    }
}
