/*
 * Runs the forgotten-password flow from the login screen through to logging in again. The phone
 * number is typed and a code requested; the code the server sent is read back through Sms and
 * entered, and the next button opens the reset screen. The new password, typed twice, is
 * submitted, after which the reset screen finishes with a toast and starts nothing else. Finally
 * the demo password is refused and the new one accepted.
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

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elbevex.daltafen.chatlibrary.ChatHelper;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.TestLogin;
import com.nornevel.meterial.immodule.ui.findpassword.FindPasswordActivity;
import com.nornevel.meterial.immodule.ui.forget.ForgetActivity;
import com.nornevel.meterial.immodule.ui.login.LoginActivity;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;
import server.Sms;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    /**
     * The demo account's phone number.
     */
    private static final String PHONE = "13800138000";

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentToThePhone() {
        ShopServer.startOnce();
        // The reset here means the flow begins from the server's known state, whatever earlier
        // tests changed.
        ShopServer.reset();
        // The chat SDK is started as the app does before login, since logging in also signs in to
        // chat.
        ChatHelper.getInstance().init(RuntimeEnvironment.getApplication());
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tv_forget);
        ForgetActivity forget = follow(login, ForgetActivity.class);

        ((EditText) forget.findViewById(R.id.et_phone)).setText(PHONE);
        // The clear icon appears once the phone field has text.
        assertEquals(View.VISIBLE, forget.findViewById(R.id.iv_clear).getVisibility());
        click(forget, R.id.tv_code);
        final TextView tvCode = forget.findViewById(R.id.tv_code);
        // The code button is disabled once the request has gone out, which is what the test waits
        // for before reading the code.
        Await.until(() -> !tvCode.isEnabled());
        ((EditText) forget.findViewById(R.id.et_code)).setText(Sms.code("forget", PHONE));
        click(forget, R.id.tv_next);
        // The forget screen finishes as it opens the reset screen.
        assertTrue(forget.isFinishing());

        FindPasswordActivity reset = follow(forget, FindPasswordActivity.class);
        ((EditText) reset.findViewById(R.id.et_password)).setText("newpass1");
        ((EditText) reset.findViewById(R.id.et_re_password)).setText("newpass1");
        click(reset, R.id.tv_submit);
        Await.until(reset::isFinishing);
        assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());
        // After the reset, no further screen is started.
        assertTrue(shadowOf(reset).getNextStartedActivity() == null);

        TestLogin.enter(login, TestLogin.DEMO_USER, TestLogin.DEMO_PASSWORD);
        // The demo password no longer works: the server's message shows and no account is logged
        // in. The new password does log in the same user.
        Await.until(() -> ShadowToast.showedToast("密码错误"));
        assertFalse(BaseApplication.getComponent().getUserStorage().isLogin());
        assertEquals(TestLogin.DEMO_USER, TestLogin.logIn(TestLogin.DEMO_USER, "newpass1").getUser());
    }
}
