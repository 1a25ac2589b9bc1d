/*
 * Tests the invoice list, the add and edit screens and choosing an invoice for an order, against
 * the demo user's seeded invoices: one normal invoice, and a special one with id 2. The list
 * screen is started through an ActivityController so that pause and resume can make it reload
 * after a child screen saves. Results are checked both in the screen's public userInvoiceBeens and
 * directly on the server through post. The static InvoiceActivity.isRefresh flag is reset by the
 * test that sees it set.
 */
package com.nornevel.meterial.minemoudle;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.follow;
import static com.nornevel.meterial.Screens.idle;
import static com.nornevel.meterial.Screens.open;
import static com.nornevel.meterial.Screens.photoFromAlbum;
import static com.nornevel.meterial.Screens.start;
import static com.nornevel.meterial.Screens.text;
import static com.nornevel.meterial.Screens.toast;
import static com.nornevel.meterial.Screens.type;
import static com.nornevel.meterial.minemoudle.MineTestSupport.loginDemo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Ask.post;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.UserInvoiceBean;
import com.nornevel.meterial.minemoudle.ui.invoice.InvoiceActivity;
import com.nornevel.meterial.minemoudle.ui.invoiceedit.InvoiceAddActivity;
import com.nornevel.meterial.minemoudle.ui.invoiceedit.InvoiceEditActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

/** 发票信息: the list by kind, adding, editing, deleting, the default, and choosing one for an order. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void aNormalInvoiceIsAddedWithItsRegionMadeDefaultAndTheOldOneDeleted() {
        loginDemo();
        // The controller is kept rather than only the activity, because pause().resume() is what
        // brings the added invoice into the list.
        ActivityController<InvoiceActivity> controller = start(InvoiceActivity.class,
                new Intent().putExtra("isLogin", true));
        InvoiceActivity list = controller.get();
        // This holds the activity's own list and polls it, relying on the screen filling this
        // object in place.
        List<UserInvoiceBean> rows = list.userInvoiceBeens;
        Await.until(() -> rows.size() == 1);

        list.findViewById(R.id.tv_add).performClick();
        InvoiceAddActivity add = follow(list, InvoiceAddActivity.class);
        type(add, R.id.tv_invoiceheader, "深圳市新材装饰有限公司");
        type(add, R.id.tv_tax, "91440300MA5D111111");
        type(add, R.id.tv_name, "李四");
        type(add, R.id.tv_phone, "13700137000");
        type(add, R.id.ed_address, "高新大道1号");
        add.findViewById(R.id.ll_address).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming without moving the wheels takes their starting selection, which the next line
        // shows as a province, city and district triple.
        picker.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("江西省-南昌市-青山湖区", ((TextView) add.findViewById(R.id.tv_address)).getText().toString());
        // In the add screen the save action is fl_right inside the top bar.
        add.findViewById(R.id.layout_top).findViewById(R.id.fl_right).performClick();
        Await.until(add::isFinishing);

        // The added row appears only after pause and resume, going from 1 row to 2, and the new
        // one comes second.
        controller.pause().resume();
        Await.until(() -> rows.size() == 2);
        assertEquals("江西省", rows.get(1).getPname());
        RecyclerView recycler = list.findViewById(R.id.recy_receipt);
        Await.until(() -> recycler.findViewHolderForAdapterPosition(1) != null);
        // Checking the new row's box and submitting makes it the default. The list screen then
        // finishes.
        recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ck_address).performClick();
        list.findViewById(R.id.tv_submit).performClick();
        Await.until(list::isFinishing);
        String added = rows.get(1).getId();
        // The server is queried directly by id, so the default flag is confirmed where it is
        // stored, not just on screen.
        assertTrue(post("User/UserInvoice", "userid", "1", "id", added).contains("\"isdefault\":\"1\""));

        InvoiceActivity again = open(InvoiceActivity.class, new Intent().putExtra("isLogin", true));
        RecyclerView recycler2 = again.findViewById(R.id.recy_receipt);
        Await.until(() -> recycler2.findViewHolderForAdapterPosition(1) != null);
        assertEquals("1", again.userInvoiceBeens.get(1).getIsdefault());
        // Row 0 is the older invoice and the added one is row 1, so deleting row 0 must leave only
        // the added id.
        recycler2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Deleting happens only after the positive button of the confirmation dialog is pressed.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> again.userInvoiceBeens.size() == 1);
        assertEquals(added, again.userInvoiceBeens.get(0).getId());
    }

    @Test
    public void aSpecialInvoiceIsEditedAndOneIsChosenForAnOrder() {
        loginDemo();
        ActivityController<InvoiceActivity> controller = start(InvoiceActivity.class,
                new Intent().putExtra("isLogin", true));
        InvoiceActivity list = controller.get();
        Await.until(() -> list.userInvoiceBeens.size() == 1);
        list.findViewById(R.id.tv_special).performClick();
        // The normal list also has one row, so waiting for id "2" is what shows the switch to the
        // special kind has loaded.
        Await.until(() -> list.userInvoiceBeens.size() == 1 && "2".equals(list.userInvoiceBeens.get(0).getId()));
        RecyclerView recycler = list.findViewById(R.id.recy_receipt);
        Await.until(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit).performClick();
        // The edit screen is started after the tap's work finishes, so the test waits for the
        // intent before following it.
        Await.until(() -> shadowOf(list).peekNextStartedActivity() != null);

        InvoiceEditActivity edit = follow(list, InvoiceEditActivity.class);
        assertEquals("91440300MA5D000000", text(edit, R.id.ed_taxpayerno));
        assertEquals("广东省-深圳市-南山区", text(edit, R.id.tv_address));
        type(edit, R.id.ed_companytel, "0755-26888888");
        // In the edit screen the save action is tv_edit inside the top bar.
        edit.findViewById(R.id.layout_top).findViewById(R.id.tv_edit).performClick();
        Await.until(edit::isFinishing);
        assertEquals("修改成功", toast());
        String saved = post("User/UserInvoice", "userid", "1", "id", "2");
        // The server copy must carry the new phone while the prefilled tax number and company
        // address are kept unchanged.
        assertTrue(saved, saved.contains("\"companytel\":\"0755-26888888\"") && saved.contains("\"taxpayerno\":\"91440300MA5D000000\"")
                && saved.contains("\"companyaddress\":\"深圳市南山区科技园路1号\""));
        controller.pause().resume();
        Await.until(() -> list.userInvoiceBeens.size() == 1);

        // These extras open the list as a chooser from an order: isChoose, addressId 2 and type 2.
        // Submit then returns a result instead of managing invoices.
        Intent fromOrder = new Intent().putExtra("isChoose", true).putExtra("addressId", 2).putExtra("type", 2);
        InvoiceActivity choose = open(InvoiceActivity.class, fromOrder);
        Await.until(() -> choose.userInvoiceBeens.size() == 1);
        choose.findViewById(R.id.tv_submit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals(2, result.getIntExtra("addressId", -1));
        // The returned header is the kind label followed by the company name, joined by a hyphen.
        assertEquals("专用发票-深圳市张三装饰工程有限公司", result.getStringExtra("invoiceheader"));
    }

    @Test
    public void aSpecialInvoiceIsAddedOnlyWithItsPermitPhoto() {
        loginDemo();
        InvoiceAddActivity add = open(InvoiceAddActivity.class, new Intent().putExtra("isLogin", true));
        add.findViewById(R.id.tv_special).performClick();
        // Switching to special hides the ll_tax block, so the taxpayer number goes into
        // ed_taxpayerno instead.
        assertEquals(View.GONE, add.findViewById(R.id.ll_tax).getVisibility());
        // idle runs pending main-looper work from the switch before the fields are typed.
        idle();
        type(add, R.id.tv_invoiceheader, "南昌新材建材有限公司");
        type(add, R.id.tv_name, "王五");
        type(add, R.id.tv_phone, "13600136000");
        type(add, R.id.ed_address, "红谷中大道2号");
        type(add, R.id.ed_taxpayerno, "91360100MA3X222222");
        add.findViewById(R.id.ll_address).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm).performClick();
        View save = add.findViewById(R.id.layout_top).findViewById(R.id.fl_right);
        save.performClick();
        // Every other field is filled, so the only thing refused is the missing permit photo.
        assertEquals("请上传图片", toast());

        add.findViewById(R.id.ll_image).performClick();
        photoFromAlbum(add);
        save.performClick();
        Await.until(add::isFinishing);
        // isRefresh is static, so it is cleared here to keep a set flag from leaking into later
        // tests.
        assertTrue(InvoiceActivity.isRefresh);
        InvoiceActivity.isRefresh = false;
        // This lists the first page of type-2 invoices for user 1 on the server, to show the new
        // header and the district picked by default were saved.
        String special = post("User/UserInvoice", "userid", "1", "index", "0", "type", "2", "limit", "10");
        assertTrue(special, special.contains("南昌新材建材有限公司") && special.contains("青山湖区"));
    }

    @Test
    public void turningTheProvinceWheelShowsThatProvincesCitiesAndDistricts() {
        loginDemo();
        InvoiceAddActivity add = open(InvoiceAddActivity.class, new Intent().putExtra("isLogin", true));
        add.findViewById(R.id.ll_address).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is never laid out on its own here, so it is measured and laid out at
        // 480×800 to give the wheel a real height.
        picker.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 480, 800);
        View province = picker.findViewById(R.id.id_province);
        // The wheel is treated as seven rows tall. For example, a height of 700 gives row 100.
        int row = province.getHeight() / 7;
        long t = SystemClock.uptimeMillis();
        // A drag starts at y 300. Ten moves each go row/5 higher, 20px apart when row is 100, and
        // the release lands 2×row above the start, so the wheel is pushed two rows toward later
        // provinces.
        province.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        for (int i = 1; i <= 10; i++) {
            province.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 50, 300 - i * row / 5, 0));
        }
        province.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 50, 300 - 2 * row, 0));
        // Idling the main looper for a second lets the wheel's scroll settle and update the
        // dependent city and district wheels before confirming.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals("湖北省-武汉市-江岸区", text(add, R.id.tv_address));
    }
}
