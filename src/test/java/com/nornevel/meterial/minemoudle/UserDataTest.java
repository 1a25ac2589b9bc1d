/*
 * Tests the profile screen as the mine tab routes to it, started through an ActivityController so
 * the test can pause and resume it. Before each test the demo login is restored and the profile is
 * started. user() reads the current account from user storage, which the edit screens update after
 * saving. The tests cover uploading a face from the album, renaming with length and sameness
 * checks, and changing the phone with a text-message code read from the screen by reflection.
 */
package com.nornevel.meterial.minemoudle;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.follow;
import static com.nornevel.meterial.Screens.photoFromAlbum;
import static com.nornevel.meterial.Screens.start;
import static com.nornevel.meterial.Screens.toast;
import static com.nornevel.meterial.minemoudle.MineTestSupport.loginDemo;
import static com.nornevel.meterial.minemoudle.MineTestSupport.routed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.Ask.post;

import android.widget.EditText;
import android.widget.TextView;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.ui.userdata.UserDataActivity;
import com.nornevel.meterial.minemoudle.ui.username.UserDataNameActivity;
import com.nornevel.meterial.minemoudle.ui.userphone.UserDataPhoneActivity;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.db.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** 个人资料 as the mine tab opens it: face, name and phone. */
@RunWith(RobolectricTestRunner.class)
public class UserDataTest {
    /**
     * The controller is kept so a test can drive the profile's lifecycle later; profile is the
     * running activity it started.
     */
    private ActivityController<UserDataActivity> shown;
    private UserDataActivity profile;

    @Before
    public void openProfile() {
        loginDemo();
        shown = start(UserDataActivity.class, routed("UserDataActivity", UserDataActivity.class));
        profile = shown.get();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    private User user() {
        return BaseApplication.getComponent().getUserStorage().getUser();
    }

    @Test
    public void aFaceFromTheAlbumIsUploadedAndKept() {
        // The old face URL is captured first, so the wait can notice the stored account changing.
        String before = user().getUserface();
        profile.findViewById(R.id.ll_user_face).performClick();
        photoFromAlbum(profile);
        // The stored face URL changes only after the upload completes, so the test waits on that
        // instead of on the click.
        Await.until(() -> !before.equals(user().getUserface()));
        assertEquals("头像更换成功", toast());
        // The server's user info has to contain the new URL too, not just the local storage.
        assertTrue(post("User/UserInfo", "userid", "1").contains(user().getUserface()));
    }

    @Test
    public void theNameMustBeNewAndTwoToTenCharacters() {
        profile.findViewById(R.id.ll_your_name).performClick();
        UserDataNameActivity name = follow(profile, UserDataNameActivity.class);
        EditText field = (EditText) name.findViewById(R.id.ed_name);
        // One character, under the minimum of 2.
        field.setText("王");
        name.findViewById(R.id.tv_submit).performClick();
        assertEquals("名字长度应在2~10个字符之间", toast());
        // This matches the demo account's current real name, and an unchanged name is rejected.
        field.setText("张三");
        name.findViewById(R.id.tv_submit).performClick();
        assertEquals("不能和原来的名字一样", toast());

        field.setText("王五");
        name.findViewById(R.id.tv_submit).performClick();
        Await.until(name::isFinishing);
        assertEquals("王五", user().getRealname());
        // Pausing and resuming the profile gives it a resume, after which its name field has to
        // show the saved name.
        shown.pause().resume();
        assertEquals("王五", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void thePhoneChangesWithTheCodeSentToIt() throws Exception {
        profile.findViewById(R.id.ll_change_phone).performClick();
        UserDataPhoneActivity phone = follow(profile, UserDataPhoneActivity.class);
        EditText number = (EditText) phone.findViewById(R.id.ed_phone);
        EditText code = (EditText) phone.findViewById(R.id.ed_code);
        TextView request = (TextView) phone.findViewById(R.id.tv_requestcode);
        // Ten digits are rejected; the eleven-digit number below is accepted.
        number.setText("1390013900");
        request.performClick();
        assertEquals("请输入正确的手机号", toast());

        number.setText("13900139000");
        request.performClick();
        // The request button turns disabled once the code request goes out, which the test uses as
        // its signal to read the code.
        Await.until(() -> !request.isEnabled());
        // Picks a code that cannot match the one sent: "1111" if the sent code is "0000",
        // otherwise "0000".
        code.setText("0000".equals(sentCode(phone)) ? "1111" : "0000");
        phone.findViewById(R.id.tv_submit).performClick();
        assertEquals("验证码输入错误", toast());

        code.setText(sentCode(phone));
        phone.findViewById(R.id.tv_submit).performClick();
        Await.until(phone::isFinishing);
        assertEquals("13900139000", user().getPhone());
        assertTrue(post("User/UserInfo", "userid", "1").contains("13900139000"));
    }

    /** The code the server sent by text message; the screen keeps it to compare. */
    private static String sentCode(UserDataPhoneActivity phone) throws Exception {
        // Reflection reaches the private presenter field and then PhoneCode on the presenter's
        // runtime class; renaming either field makes this throw NoSuchFieldException.
        Field presenter = UserDataPhoneActivity.class.getDeclaredField("mUserDataPhonePresenter");
        presenter.setAccessible(true);
        Object p = presenter.get(phone);
        Field code = p.getClass().getDeclaredField("PhoneCode");
        code.setAccessible(true);
        return (String) code.get(p);
    }
}
