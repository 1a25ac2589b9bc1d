/*
 * Checks the two-step log-out: the chat client first through ChatHelper.logout, then the shop
 * account in UserStorage. It logs the demo user in and waits for a shop message to raise a
 * notification, so that there is one to clear. The chat log-out finishes on another thread, so the
 * test waits for its success callback before the shop log-out, then checks that both logins and
 * the notification are gone.
 */
package com.elbevex.daltafen.chatlibrary;

import static com.nornevel.meterial.Screens.closeAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.ChatServer;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.TestLogin;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.concurrent.atomic.AtomicBoolean;

import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @After
    public void tearDown() {
        closeAll();
    }

    /** What the mine tab does on log-out: the chat first, then the shop login. */
    @Test
    public void logOutEndsTheChatAndTheShopLogin() {
        ShopServer.startOnce();
        ShopServer.reset();
        TestLogin.logIn();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        ChatServer.send("shop_jiangxin", TestLogin.DEMO_USER, "您的订单已发货");
        // The notification must exist before log-out for the final zero count to show it was
        // cleared.
        Await.until(() -> notifications.size() == 1);

        final UserStorage storage = BaseApplication.getComponent().getUserStorage();
        final AtomicBoolean out = new AtomicBoolean();
        ChatHelper.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onSuccess() {
                out.set(true);
            }

            // A failed chat log-out leaves out false, and Await.until then fails after its ten
            // seconds.
            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        Await.until(out::get);
        storage.logout();
        assertFalse(ChatHelper.getInstance().isLoggedIn());
        assertFalse(storage.isLogin());
        // No notification is left once both log-outs have run.
        assertEquals(0, notifications.size());
    }
}
