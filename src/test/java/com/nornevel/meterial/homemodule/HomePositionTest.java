/*
 * Opens the A–Z city list through its router route from a plain activity, then drives it the way a
 * user would. It checks that each initial letter shows only on the first city of its group, that a
 * touch on the letter side bar scrolls the list, and that typing a pinyin fragment opens a popup
 * of matching cities. Tapping a city asks for confirmation in a dialog; confirming stores the
 * city, shows it in the header row and posts one HomePositionEvent. The test object registers
 * itself on the default EventBus only around that tap, so onEvent records just the events that
 * choice produces.
 */
package com.nornevel.meterial.homemodule;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.idle;
import static com.nornevel.meterial.Screens.open;
import static com.nornevel.meterial.homemodule.HomeTesting.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.nornevel.meterial.homemodule.bean.event.HomePositionEvent;
import com.nornevel.meterial.homemodule.ui.homeposition.HomePositionActivity;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The A-Z city list, opened by its route (through HomeInterceptor). */
@RunWith(RobolectricTestRunner.class)
public class HomePositionTest {

    @After
    public void tearDown() {
        // Closes every screen the test opened, so the next test starts with none left over.
        closeAll();
    }

    /**
     * Filled only by onEvent, and only while this object is registered on the bus, so its size
     * counts the events one confirmed choice produced.
     */
    private final List<HomePositionEvent> events = new ArrayList<>();

    /**
     * greenrobot EventBus 2 finds subscriber methods by reflection from their public onEvent name
     * and parameter type when register(this) runs, so renaming this method or making it private
     * would stop delivery.
     */
    public void onEvent(HomePositionEvent event) {
        events.add(event);
    }

    @Test
    public void citiesByInitialJumpAndFilterAndAChoiceIsAskedAndStored() {
        Context app = RuntimeEnvironment.getApplication();
        // Both the current and the sought position start as 深圳市, so the confirmation dialog can
        // name it as where the user is, and a later change of the sought position to 北京市 is
        // visible.
        SettingPrefUtil.setCurrentPosition(app, "深圳市");
        SettingPrefUtil.setSeekPosition(app, "深圳市");
        // The route is started from a bare activity; its shadow records the intent the router
        // fired, and open builds the city screen from that intent, so the route itself (with its
        // interceptor) is what gets tested.
        Activity from = open(Activity.class, null);
        Router.build("HomePositionActivity").go(from);
        HomePositionActivity cities = open(HomePositionActivity.class, shadowOf(from).getNextStartedActivity());
        RecyclerView list = (RecyclerView) cities.findViewById(R.id.recycler_view);
        // the header, then 45 cities from 北京市 (B) to 珠海市 (Z)
        assertEquals(46, list.getAdapter().getItemCount());
        // Rows 1 and 2 open the B and C groups; row 3, 长沙市, is a second C city, so its letter is
        // hidden and the helper returns "".
        assertEquals("B", letter(list, 1));
        assertEquals("C", letter(list, 2));
        assertEquals("", letter(list, 3));
        assertEquals("长沙市", ((TextView) row(list, 3).findViewById(R.id.tv_city)).getText().toString());

        // S on the side bar: 上海市, the first city under S
        View sideBar = cities.findViewById(R.id.silde_bar);
        // The bar is touched at 18.5/26 of its height, the middle of the nineteenth of 26 equal
        // slots; counting A as the first slot, the nineteenth is S.
        touch(sideBar, sideBar.getHeight() * 18.5f / 26);
        idle();
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // After the jump, the first visible adapter position should be the first city under S.
        assertEquals("上海市", ((TextView) row(list, layout.findFirstVisibleItemPosition()).findViewById(R.id.tv_city)).getText().toString());

        ((EditText) cities.findViewById(R.id.et_search)).setText("zhou");
        // Setting the text runs the filter, which shows its matches in a popup window; the shadow
        // application hands back the latest popup shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView found = (RecyclerView) popup.getContentView().findViewById(R.id.popupwindow_recycler_view);
        // 福州 赣州 广州 杭州 兰州 苏州 温州 郑州, in the list's order
        assertEquals(8, found.getAdapter().getItemCount());
        // Matches keep the list's order, so 福州市 comes first among the eight cities ending in zhou.
        assertEquals("福州市", ((TextView) row(found, 0).findViewById(R.id.tv_city)).getText().toString());
        ((EditText) cities.findViewById(R.id.et_search)).setText("");

        // The test registers only here and unregisters in the finally block, so a failed assertion
        // cannot leave this test object on the shared default bus for later tests.
        EventBus.getDefault().register(this);
        try {
            // Row 1 is 北京市, the first city after the header.
            row(list, 1).findViewById(R.id.tv_city).performClick();
            AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals("您当前所在的位置是深圳市,确定要定位到北京市", shadowOf(ask).getMessage().toString());
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the work the positive button posted, so the preference, the header row and the
            // event are all in place before the checks.
            idle();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The confirmed choice becomes the sought position, the header row (position 0) shows it,
        // and exactly one event was posted.
        assertEquals("北京市", SettingPrefUtil.getSeekPosition(app));
        assertEquals("北京市", ((TextView) row(list, 0).findViewById(R.id.tv_seek_city)).getText().toString());
        assertEquals(1, events.size());
    }

    /**
     * Returns the initial letter of a row, or "" when the row hides it because an earlier row
     * already opened the same letter.
     */
    private static String letter(RecyclerView list, int position) {
        TextView letter = (TextView) row(list, position).findViewById(R.id.tv_english);
        return letter.getVisibility() == View.VISIBLE ? letter.getText().toString() : "";
    }

    /**
     * Sends a press and a release at the same point (x fixed at 5 pixels) and the same time, which
     * the side bar handles as one tap at height y.
     */
    private static void touch(View view, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
    }
}
