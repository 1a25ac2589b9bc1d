/*
 * Walks the feedback screen through its validation order: a photo first, then content of at least
 * ten characters, then a contact, before it submits and finishes. Each failed submit shows just
 * one toast, so the test pins down the order in which the checks run.
 */
package com.nornevel.meterial.minemoudle;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.photoFromAlbum;
import static com.nornevel.meterial.Screens.toast;
import static com.nornevel.meterial.minemoudle.MineTestSupport.loginDemo;
import static com.nornevel.meterial.minemoudle.MineTestSupport.route;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.ui.sugget.SuggetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 意见反馈: at least ten characters, a contact and a photo. */
@RunWith(RobolectricTestRunner.class)
public class SuggetTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void aSuggestionNeedsAPhotoTenCharactersAndAContact() {
        loginDemo();
        SuggetActivity screen = route("SuggetActivity", SuggetActivity.class);
        EditText content = (EditText) screen.findViewById(R.id.ed_content);
        EditText contact = (EditText) screen.findViewById(R.id.ed_contact);
        // This text has 12 characters, enough on its own, yet the missing photo is reported first.
        content.setText("搜索结果希望能按价格排序");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传图片", toast());

        screen.findViewById(R.id.im_photo).performClick();
        // Screens.photoFromAlbum returns an album result to the screen after the photo view is
        // clicked.
        photoFromAlbum(screen);
        // Three characters, under the ten-character minimum.
        content.setText("太慢了");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写十个字以上的建议", toast());
        content.setText("搜索结果希望能按价格排序");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写一种联系方式", toast());

        contact.setText("13800138000");
        screen.findViewById(R.id.tv_submit).performClick();
        // Submission is asynchronous, so the test waits for the screen to finish before reading
        // the thank-you toast.
        Await.until(screen::isFinishing);
        assertEquals("感谢您的反馈", toast());
    }
}
