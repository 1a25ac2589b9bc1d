/*
 * Logs in and opens the person and company identification screens by route. The person is already
 * approved, so the state text, the filled name and a disabled submit are checked. The company
 * screen must refuse a submit without a photo. It accepts one once a photo is taken from the
 * album, and on reopening it shows the pending state, the entered name and a disabled submit.
 */
package com.nornevel.meterial.minemoudle;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.photoFromAlbum;
import static com.nornevel.meterial.Screens.text;
import static com.nornevel.meterial.Screens.toast;
import static com.nornevel.meterial.minemoudle.MineTestSupport.loginDemo;
import static com.nornevel.meterial.minemoudle.MineTestSupport.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.ui.companyident.CompanyIdentActivity;
import com.nornevel.meterial.minemoudle.ui.userident.UserIdentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 实名认证 and 企业认证 as the mine tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class IdentTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void anApprovedPersonShowsTheStateAndACompanyIsSubmittedWithNameAndPhoto() {
        loginDemo();
        UserIdentActivity person = route("UserIdentActivity", UserIdentActivity.class);
        // The state text is filled in after the screen loads, so it is polled rather than read
        // once.
        Await.until(() -> text(person, R.id.tv_state).equals("您已成功认证"));
        assertEquals("张三", text(person, R.id.ed_name));
        assertFalse(person.findViewById(R.id.tv_submit).isEnabled());

        CompanyIdentActivity company = route("CompanyIdentActivity", CompanyIdentActivity.class);
        Await.until(() -> text(company, R.id.me_text_state).startsWith("温馨提示"));
        ((EditText) company.findViewById(R.id.me_text_company_theURL)).setText("张三装饰公司");
        // Only the name is filled at this point, so the submit must stop at the photo toast.
        company.findViewById(R.id.me_btn_submitCompanyID).performClick();
        assertEquals("请选择照片", toast());
        // Tapping the certificate row opens the picker that photoFromAlbum then answers.
        company.findViewById(R.id.me_text_Certify).performClick();
        photoFromAlbum(company);
        company.findViewById(R.id.me_btn_submitCompanyID).performClick();
        // The success toast comes after the upload finishes, so it is polled.
        Await.until(() -> "提交成功".equals(toast()));

        // A fresh screen reads back what the server now holds: the pending state, the submitted
        // name, and submit disabled.
        CompanyIdentActivity again = route("CompanyIdentActivity", CompanyIdentActivity.class);
        Await.until(() -> text(again, R.id.me_text_state).equals("您已提交认证，正在审核中"));
        assertEquals("张三装饰公司", text(again, R.id.me_text_company_theURL));
        assertFalse(again.findViewById(R.id.me_btn_submitCompanyID).isEnabled());
    }
}
