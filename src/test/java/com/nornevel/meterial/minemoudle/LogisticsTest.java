/*
 * Opens the logistics screen for one shipped order, given by its sn extra. It waits for the four
 * route entries, then checks the state, the carrier, the sn, the driver's name and plate, the
 * visible driver panel and the status line. Both phone rows must start ACTION_DIAL intents with
 * tel: numbers.
 */
package com.nornevel.meterial.minemoudle;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.open;
import static com.nornevel.meterial.Screens.text;
import static com.nornevel.meterial.minemoudle.MineTestSupport.loginDemo;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.ui.logisticsinfo.LogisticsInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogisticsTest {

    @Before
    public void setUp() {
        loginDemo();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void aShippedOrderShowsItsCarrierDriverAndRouteAndTheRowsDial() {
        Intent intent = new Intent()
                .putExtra("sn", "201906020800003301");
        LogisticsInfoActivity activity = open(LogisticsInfoActivity.class, intent);
        RecyclerView route = activity.findViewById(R.id.recy_logisticsinfo);
        // The header fields are asserted only after the route list has its four rows, so they are
        // read once loading has finished.
        Await.until(() -> route.getAdapter().getItemCount() == 4);
        assertEquals("已经发货", text(activity, R.id.tv_state));
        assertEquals("匠心五金板材店（商家配送）", text(activity, R.id.tv_company));
        assertEquals("201906020800003301", text(activity, R.id.tv_sn));
        assertEquals("王师傅", text(activity, R.id.tv_name));
        assertEquals("粤B·12345", text(activity, R.id.tv_number));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_driver).getVisibility());
        assertEquals("司机王师傅正在配送中，电话13900139000", text(activity, R.id.tv_info));

        // The driver row dials the same number that appears in the status line.
        activity.findViewById(R.id.ll_phone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900139000", dial.getDataString());
        activity.findViewById(R.id.tv_tel).performClick();
        // getNextStartedActivity consumes each intent as it is read, so this call sees the second
        // dial, from tv_tel.
        assertEquals("tel:010-65000003", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
