/*
 * Checks how the home tab reacts to network changes. A connectivity broadcast makes it look up the
 * region of the device's IP on ShopServer and offer that district in a dialog. Confirming the
 * offer stores the city and district and updates the tab's position label. The broadcast sent on
 * registering is ignored, so the test sends two and only the second produces the dialog.
 */
package com.nornevel.meterial.homemodule;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.homemodule.ui.home.HomeFragment;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ShopServer;

/** The region of this device's IP (127.0.0.1 on the stand-in server) after a network change. */
@RunWith(RobolectricTestRunner.class)
public class LocatedCityTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void aNetworkChangeOffersTheDistrictOfTheIpAndConfirmingStoresIt() {
        ShopServer.startOnce();
        Context app = RuntimeEnvironment.getApplication();
        // The stored position starts elsewhere (北京市, 朝阳区), so the offered 南山区 differs and the tab
        // asks.
        SettingPrefUtil.setCurrentPosition(app, "北京市");
        SettingPrefUtil.setCurrentPosareaPosition(app, "朝阳区");
        HomeFragment tab = HomeTesting.homeTab();

        // the first is the state the receiver is told of when it registers; the second a change
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // The first broadcast only reports the current state, so no dialog has been shown yet.
        assertNull(ShadowAlertDialog.getLatestDialog());
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The region lookup is a network request, so the test polls for the dialog.
        Await.until(() -> ShadowAlertDialog.getLatestDialog() != null);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("检测到当前您的所在位置是南山区，需要定位到南山区吗?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Confirming stores the district's city as well as the district, and refreshes the label
        // on the tab.
        assertEquals("深圳市", SettingPrefUtil.getCurrentPosition(app));
        assertEquals("南山区", SettingPrefUtil.getCurrentPosareaPosition(app));
        assertEquals("南山区", ((TextView) tab.getView().findViewById(R.id.tv_position)).getText().toString());
    }
}
