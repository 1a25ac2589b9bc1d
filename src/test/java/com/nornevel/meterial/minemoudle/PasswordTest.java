/*
 * Covers the login password change screen and the pay password flows reached from the profile.
 * Each test logs in, opens screens by route or follows their launches with Screens.follow, types
 * into fields and reads toasts. It then checks the result directly against the server with
 * Ask.post. Passwords travel as SecurityUtil MD5 values, so the server checks post hashed strings.
 */
package com.nornevel.meterial.minemoudle;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.follow;
import static com.nornevel.meterial.Screens.toast;
import static com.nornevel.meterial.Screens.type;
import static com.nornevel.meterial.minemoudle.MineTestSupport.loginAs;
import static com.nornevel.meterial.minemoudle.MineTestSupport.loginDemo;
import static com.nornevel.meterial.minemoudle.MineTestSupport.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.Ask.post;

import android.view.View;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.ui.passforgetpass.ForGetPayPassworldActivity;
import com.nornevel.meterial.minemoudle.ui.password.PasswordSetActivity;
import com.nornevel.meterial.minemoudle.ui.payPass.SetPayPassActivity;
import com.nornevel.meterial.minemoudle.ui.userdata.UserDataActivity;
import com.nornevel.meterial.publiclibrary.db.User;
import com.nornevel.meterial.publiclibrary.utils.SecurityUtil;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 密码设置 from the mine tab, and the pay password from the profile's row. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void theNewLoginPasswordIsSixToNineCharactersConfirmedAndThenLogsIn() {
        loginDemo();
        PasswordSetActivity screen = route("PasswordSetActivity", PasswordSetActivity.class);
        // test1234 is the demo account's current password; the last login check shows it stops
        // working after the change.
        type(screen, R.id.ed_pswold, "test1234");
        // "abc12" has 5 characters, under the minimum of 6 in the length toast (allowed lengths
        // are 6 to 9).
        type(screen, R.id.ed_pswnew, "abc12");
        type(screen, R.id.ed_pswconfir, "abc12");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("密码长度不正确，应大于等于6位且小于10位", toast());
        // "abc12345" has a valid length of 8, but the confirmation still holds "abc12", so the
        // mismatch toast comes next.
        type(screen, R.id.ed_pswnew, "abc12345");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("两次密码不同，请重新输入", toast());

        type(screen, R.id.ed_pswconfir, "abc12345");
        screen.findViewById(R.id.tv_submit).performClick();
        Await.until(screen::isFinishing);
        assertEquals("密码修改成功", toast());
        String md5 = SecurityUtil.getMD5("abc12345");
        // The saved password preference holds the MD5 of the new password, not the plain text.
        assertEquals(md5, SettingPrefUtil.getSavePassword(RuntimeEnvironment.getApplication()));
        assertTrue(post("Login/login", "user", "testuser", "pass", md5).contains("\"success\":1"));
        assertTrue(post("Login/login", "user", "testuser", "pass", SecurityUtil.getMD5("test1234")).contains("\"success\":0"));
    }

    @Test
    public void theProfileRowChangesASetPayPasswordAndAForgottenOneIsResetWithACode() {
        loginDemo();
        UserDataActivity profile = route("UserDataActivity", UserDataActivity.class);
        profile.findViewById(R.id.ll_change_payPass).performClick();
        SetPayPassActivity change = follow(profile, SetPayPassActivity.class);
        // The old pay password field shows only once the screen learns the account already has a
        // pay password, which arrives asynchronously. For an account without one it stays GONE, as
        // the last test shows.
        Await.until(() -> change.findViewById(R.id.ed_forPass).getVisibility() == View.VISIBLE);

        change.findViewById(R.id.tv_forgetpass).performClick();
        ForGetPayPassworldActivity forgot = follow(change, ForGetPayPassworldActivity.class);
        forgot.findViewById(R.id.tv_yzm).performClick();
        Await.until(() -> "发送成功".equals(toast()));
        // The regex keeps only the digits of the "code" field in the JSON reply; the test relies
        // on that reply carrying a code the forgot screen will accept.
        String code = post("User/getPayPassCode", "userid", "1").replaceAll(".*\"code\":\"(\\d+)\".*", "$1");
        type(forgot, R.id.ed_yzm, code);
        type(forgot, R.id.ed_password, "112233");
        type(forgot, R.id.ed_agragainPassword, "112233");
        forgot.findViewById(R.id.tv_re).performClick();
        Await.until(forgot::isFinishing);
        assertEquals("保存成功", toast());

        // ed_forPass takes the old pay password, while ed_phone and ed_password take the new one
        // and its confirmation. 123456 is deliberately not the old password.
        type(change, R.id.ed_forPass, "123456");
        type(change, R.id.ed_phone, "654321");
        type(change, R.id.ed_password, "654321");
        change.findViewById(R.id.btn_reg).performClick();
        // showedToast matches any toast shown so far, not just the latest, so the wait ends once
        // that rejection has appeared.
        Await.until(() -> ShadowToast.showedToast("请确认原支付密码是否正确"));
        type(change, R.id.ed_forPass, "112233");
        change.findViewById(R.id.btn_reg).performClick();
        Await.until(change::isFinishing);
        assertEquals("修改成功", toast());
        // Changing 654321 back to 123456 succeeds only if the screen really saved 654321 as the
        // pay password.
        assertTrue(post("User/modPaypass", "userid", "1", "oldpass", SecurityUtil.getMD5("654321"),
                "newpass", SecurityUtil.getMD5("123456")).contains("\"success\":1"));
    }

    @Test
    public void anAccountWithoutAPayPasswordSetsOne() {
        loginDemo();
        // Registration needs a verification code to have been requested for the phone first. The
        // new userid is taken out of the create reply and used to log in as that account.
        post("Register/getRegVerifCode", "phone", "13600136000");
        String made = post("Register/create", "user", "newbuyer", "pass", SecurityUtil.getMD5("test1234"), "phone", "13600136000");
        String id = made.replaceAll(".*\"userid\":\"(\\d+)\".*", "$1");
        loginAs(new User(id, "newbuyer", "1", "newbuyer", "", "13600136000", "0.00"));

        UserDataActivity profile = route("UserDataActivity", UserDataActivity.class);
        profile.findViewById(R.id.ll_change_payPass).performClick();
        SetPayPassActivity set = follow(profile, SetPayPassActivity.class);
        assertEquals(View.GONE, set.findViewById(R.id.ed_forPass).getVisibility());
        type(set, R.id.ed_phone, "24680");
        set.findViewById(R.id.btn_reg).performClick();
        // Five digits are rejected; the pay password has to be exactly six digits.
        assertEquals("请输入6位长度的数字密码", toast());
        type(set, R.id.ed_phone, "246800");
        type(set, R.id.ed_password, "246800");
        set.findViewById(R.id.btn_reg).performClick();
        Await.until(set::isFinishing);
        // The server's pay-password state for the new account now reads as set.
        assertTrue(post("User/payPassState", "userid", id).contains("\"ispaypass\":\"1\""));
    }
}
