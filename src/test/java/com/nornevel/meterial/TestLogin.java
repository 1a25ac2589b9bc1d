/*
 * Logs a test account in the way a user does and waits until both logins hold. logIn makes sure
 * the shop server is running, initialises the chat client, opens LoginActivity through Screens and
 * fills it in with enter. It then polls with Await.until until the shop login, the chat login and
 * the screen's finish have all happened, and answers the stored user.
 */
package com.nornevel.meterial;

import android.widget.EditText;

import com.elbevex.daltafen.chatlibrary.ChatHelper;
import com.nornevel.meterial.immodule.R;
import com.nornevel.meterial.immodule.ui.login.LoginActivity;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.db.User;

import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/**
 * For tests that need a logged-in account: starts the chat client as the main screen does, then
 * logs the account in through the login screen as a user does, and waits for the shop login and
 * the chat login. Screens.closeAll() destroys the login screen.
 */
public final class TestLogin {
    /**
     * The account the tests log in as; ChatTest and LogoutTest also send messages to it.
     */
    public static final String DEMO_USER = "testuser";
    public static final String DEMO_PASSWORD = "test1234";

    private TestLogin() {
    }

    public static User logIn() {
        return logIn(DEMO_USER, DEMO_PASSWORD);
    }

    public static User logIn(String user, String password) {
        ShopServer.startOnce();
        // The chat client is initialised before the login screen opens, since the login also signs
        // into chat.
        ChatHelper.getInstance().init(RuntimeEnvironment.getApplication());
        final LoginActivity screen = Screens.open(LoginActivity.class, null);
        enter(screen, user, password);
        final UserStorage storage = BaseApplication.getComponent().getUserStorage();
        // The three finish at different times, so waiting for one alone could let the next step
        // run before the other logins hold.
        Await.until(() -> storage.isLogin() && ChatHelper.getInstance().isLoggedIn() && screen.isFinishing());
        return storage.getUser();
    }

    /** Types the account and the password into the login screen and taps 登录. */
    public static void enter(LoginActivity screen, String user, String password) {
        ((EditText) screen.findViewById(R.id.et_user)).setText(user);
        ((EditText) screen.findViewById(R.id.et_pass_word)).setText(password);
        // Screens.click resets the click debounce and runs what the tap posted.
        Screens.click(screen, R.id.tv_login);
    }
}
