/*
 * Robolectric tests that drive the registration screen as the login screen opens it, against the
 * shared test ShopServer. One test registers a new account with the code the server sent and
 * expects the account stored, chat logged in and both screens finishing. One checks that the
 * protocol link starts the web page. One walks every invalid entry through to its toast. Each test
 * depends on the setup order: start and reset the server, init chat, clear the static countdown,
 * and only then open login and follow it to register.
 */
package com.nornevel.meterial.immodule;

import static com.nornevel.meterial.Screens.click;
import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.follow;
import static com.nornevel.meterial.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elbevex.daltafen.chatlibrary.ChatHelper;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.immodule.ui.login.LoginActivity;
import com.nornevel.meterial.immodule.ui.register.RegisterActivity;
import com.nornevel.meterial.immodule.ui.register.RegisterPresenter;
import com.nornevel.meterial.minemoudle.ui.webview.WebViewActivity;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;
import server.Sms;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static final String PHONE = "13912345678";

    private final UserStorage storage = BaseApplication.getComponent().getUserStorage();
    private LoginActivity login;
    private RegisterActivity register;

    @Before
    public void openRegisterFromLogin() {
        // startOnce keeps a single server for the whole run, and reset puts it back to its
        // starting state before every test, so an account registered by one test never meets the
        // next.
        ShopServer.startOnce();
        ShopServer.reset();
        // Chat must be initialised before any screen opens, because a full registration ends in a
        // chat login that the first test asserts.
        ChatHelper.getInstance().init(RuntimeEnvironment.getApplication());
        // the code countdown an earlier test started is over (the screen keeps it across its instances)
        RegisterPresenter.sCodeTime = 0;
        login = open(LoginActivity.class, null);
        login.findViewById(R.id.tv_register).performClick();
        // The register screen is reached the way a user reaches it, by tapping the link on login,
        // so login stays open underneath and can be watched finishing.
        register = follow(login, RegisterActivity.class);
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void aNewAccountRegistersWithTheCodeSentToItsPhoneAndIsLoggedIn() {
        // The code has to be requested before fill, because Sms.code reads what the server issued
        // for this phone under "reg".
        getCode();
        fill("newbuyer01", "abc123", "abc123", Sms.code("reg", PHONE));
        ((CheckBox) register.findViewById(R.id.cb_tongyi)).setChecked(true);
        click(register, R.id.tv_register);

        // Login finishing is the awaited step. The stored user, the chat login and register
        // finishing are then asserted with no further wait.
        Await.until(login::isFinishing);
        assertEquals("newbuyer01", storage.getUser().getUser());
        assertTrue(ChatHelper.getInstance().isLoggedIn());
        assertTrue(register.isFinishing());
    }

    @Test
    public void theProtocolLinkOpensItsPage() {
        click(register, R.id.tv_xieyi);
        Intent page = shadowOf(register).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Only the path ending is compared, so the host the page is served from does not matter.
        assertTrue(page.getStringExtra("htmlurl").endsWith("Mobile/Index/protocol.html"));
    }

    @Test
    public void registerAnswersAWrongEntryWithItsMessage() {
        // The first tap happens with the box unchecked, so the agreement check comes before any
        // field check.
        click(register, R.id.tv_register);
        assertEquals("请先同意用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.cb_tongyi)).setChecked(true);

        // Each row holds account, password, repeat and the expected toast. Every earlier field is
        // valid for the rule under test, e.g. "buyer" is 5 characters, one under 6. The
        // 21-character account trips the over-20 rule, and "abc12" (5) and "abc123456789" (12)
        // both fall outside 6–10. The last row is fully valid and fails only because no code has
        // been requested yet.
        String[][] cases = {
                {"buyer", "abc123", "abc123", "账号不能小于6位"},
                {"买家buyer01", "abc123", "abc123", "账号不允许存在中文"},
                {"buyer01buyer01buyer01", "abc123", "abc123", "账号不能大于20位"},
                {"buyer01", "abc12", "abc12", "密码长度必须为6-10位"},
                {"buyer01", "abc123456789", "abc123456789", "密码长度必须为6-10位"},
                {"buyer01", "密码abc123", "密码abc123", "密码不允许存在中文"},
                {"buyer01", "abc123", "abc124", "两次输入密码不一致"},
                {"buyer01", "abc123", "abc123", "请获取验证码"},
        };
        for (String[] c : cases) {
            fill(c[0], c[1], c[2], "1234");
            click(register, R.id.tv_register);
            // The account is used as the assertion message, so a failure names the case that
            // broke.
            assertEquals(c[0], c[3], ShadowToast.getTextOfLatestToast());
        }

        getCode();
        String code = Sms.code("reg", PHONE);
        // This picks a code that cannot match the one sent: 1111 when the real code is 0000,
        // otherwise 0000.
        fill("buyer01", "abc123", "abc123", code.equals("0000") ? "1111" : "0000");
        click(register, R.id.tv_register);
        assertEquals("验证码不正确，请重新输入验证码", ShadowToast.getTextOfLatestToast());
        // A rejected code must leave the screen open and nobody stored as logged in.
        assertFalse(register.isFinishing());
        assertFalse(storage.isLogin());
    }

    /**
     * Types the phone, taps get-code and waits for the button to disable. It then expects the
     * countdown to start at 60s, which holds only because setup cleared sCodeTime.
     */
    private void getCode() {
        ((EditText) register.findViewById(R.id.et_photo)).setText(PHONE);
        click(register, R.id.tv_code);
        final TextView tvCode = register.findViewById(R.id.tv_code);
        Await.until(() -> !tvCode.isEnabled());
        assertEquals("重新获取验证码(60s)", tvCode.getText().toString());
    }

    /**
     * All five fields are set on every call, including the phone, so each case submits the same
     * number and only the field under test differs.
     */
    private void fill(String user, String password, String again, String code) {
        ((EditText) register.findViewById(R.id.et_user)).setText(user);
        ((EditText) register.findViewById(R.id.et_pass_word)).setText(password);
        ((EditText) register.findViewById(R.id.et_determine_pass)).setText(again);
        ((EditText) register.findViewById(R.id.et_photo)).setText(PHONE);
        ((EditText) register.findViewById(R.id.et_code)).setText(code);
    }
}
