/*
 * Tests the login screen against ShopServer and the chat SDK. A good login posts one
 * LoginSuccessEvent, finishes the screen, and stores the account in UserStorage and the user
 * table. It also signs the chat client in as the same user, and with "save user" ticked the name
 * and the MD5 of the password fill the form when it next opens. A wrong password shows the
 * server's message and changes nothing. A login while the chat client is signed in as someone else
 * moves the chat to the new account. Each test first starts and resets the server and starts chat,
 * as the app's main screen does.
 */
package com.nornevel.meterial.immodule;

import static com.nornevel.meterial.Screens.click;
import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.open;
import static com.nornevel.meterial.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elbevex.daltafen.chatlibrary.ChatHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.TestLogin;
import com.nornevel.meterial.immodule.ui.login.LoginActivity;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.bean.event.LoginSuccessEvent;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.utils.SecurityUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import java.util.concurrent.atomic.AtomicBoolean;
import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Taken from the application component when the test object is built, so every check reads the
     * store that the login screen writes to.
     */
    private final UserStorage storage = BaseApplication.getComponent().getUserStorage();

    @Before
    public void startChatAsTheMainScreenDoes() {
        ShopServer.startOnce();
        ShopServer.reset();
        ChatHelper.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Public and static so EventBus can call onEvent on it; volatile so the test thread's polling
     * sees a count raised on another thread.
     */
    public static class Events {
        volatile int logins;

        public void onEvent(LoginSuccessEvent event) {
            logins++;
        }
    }

    @Test
    public void logInStoresTheAccountLogsTheChatInAndIsRemembered() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        LoginActivity login = open(LoginActivity.class, null);
        // Ticking "save user" makes the screen remember the user name and password for the next
        // time it opens.
        click(login, R.id.cb_save_user);
        TestLogin.enter(login, TestLogin.DEMO_USER, TestLogin.DEMO_PASSWORD);

        // Waits for exactly one login event, then unregisters so the listener does not stay on the
        // shared bus.
        Await.until(() -> events.logins == 1);
        EventBus.getDefault().unregister(events);
        assertTrue(login.isFinishing());
        assertTrue(storage.isLogin());
        assertEquals(TestLogin.DEMO_USER, EMClient.getInstance().getCurrentUser());
        // The account is also saved in the user table under the stored uid.
        assertNotNull(BaseApplication.getComponent().getUserDao().load(storage.getUid()));

        LoginActivity again = open(LoginActivity.class, null);
        assertEquals(TestLogin.DEMO_USER, text(again, R.id.et_user));
        // The remembered password field holds the MD5 of the password, not the typed text.
        assertEquals(SecurityUtil.getMD5(TestLogin.DEMO_PASSWORD), text(again, R.id.et_pass_word));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = open(LoginActivity.class, null);
        TestLogin.enter(login, TestLogin.DEMO_USER, "wrong123");

        Await.until(() -> ShadowToast.showedToast("密码错误"));
        assertFalse(storage.isLogin());
        // A refused login leaves both the app and the chat logged out, and the screen stays open.
        assertFalse(ChatHelper.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aLoginWhileTheChatIsStillLoggedInMovesTheChatToTheNewAccount() {
        final AtomicBoolean in = new AtomicBoolean();
        // Signs the chat client in directly as another user and waits for its success callback, so
        // the app login that follows starts with chat already in use.
        EMClient.getInstance().login("someone_else", "x", new EMCallBack() {
            public void onSuccess() {
                in.set(true);
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        Await.until(in::get);

        // Logging in by phone number reaches the demo account, and the chat's current user becomes
        // DEMO_USER in place of someone_else.
        TestLogin.logIn("13800138000", TestLogin.DEMO_PASSWORD);
        assertEquals(TestLogin.DEMO_USER, EMClient.getInstance().getCurrentUser());
    }
}
