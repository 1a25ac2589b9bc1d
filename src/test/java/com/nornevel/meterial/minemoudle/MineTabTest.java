/*
 * Drives the mine tab fragment inside a host activity under Robolectric, once logged out and once
 * with the demo account restored. Each test prepares the server and login state through
 * MineTestSupport first, and then showTab hosts a fresh MineFragment. Clicks on the tab's rows are
 * checked by reading the next activity the host started. The started helper takes recorded intents
 * one at a time, so each assertion matches exactly one launch, and a trailing null shows nothing
 * else was started. tearDown closes every screen opened through Screens so that the next test
 * starts with none open.
 */
package com.nornevel.meterial.minemoudle;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.host;
import static com.nornevel.meterial.Screens.idle;
import static com.nornevel.meterial.Screens.toast;
import static com.nornevel.meterial.minemoudle.MineTestSupport.loginDemo;
import static com.nornevel.meterial.minemoudle.MineTestSupport.serverReady;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.elbevex.daltafen.chatlibrary.ChatHelper;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.ui.mine.MineFragment;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab, hosted the way the main screen hosts its tabs. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * The activity returned by Screens.host; its Robolectric shadow records every intent the tab
     * starts.
     */
    private AppCompatActivity host;
    private MineFragment tab;

    @After
    public void tearDown() {
        closeAll();
    }

    /** The main screen starts the chat client and then adds its tabs. */
    private void showTab() {
        // The chat client gets the application context before the fragment is created; the
        // logged-in test later opens the chat conversation screen from this tab.
        ChatHelper.getInstance().init(BaseApplication.getContext());
        tab = new MineFragment();
        host = host(tab);
    }

    private View view(int id) {
        // getView is only non-null once host has attached the fragment, so this helper works only
        // after showTab.
        return tab.getView().findViewById(id);
    }

    /**
     * mi_tow and mi_three reuse the same child ids (ll_one, ll_tow), so a row has to be looked up
     * inside its own item rather than in the whole tab.
     */
    private static View item(View mineItem, int id) {
        return mineItem.findViewById(id);
    }

    private String started() {
        // Each call removes one intent from the shadow's queue and returns null when the queue is
        // empty; otherwise it returns the name relative to the app package, such as
        // ".immodule.ui.login.LoginActivity".
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void loggedOutItOffersLoginAndAGuardedRowSendsToLogin() {
        // Without loginDemo the user storage stays logged out, which the next assertion confirms.
        serverReady();
        showTab();
        assertFalse(BaseApplication.getComponent().getUserStorage().isLogin());
        assertEquals("登录/注册", ((TextView) view(R.id.tv_login)).getText().toString());
        view(R.id.tv_login).performClick();
        assertEquals(".immodule.ui.login.LoginActivity", started());

        idle();
        // A guarded row works differently from the login label: it shows the login-first toast and
        // then sends the user to login. The final null proves that only that one screen was
        // launched.
        item(view(R.id.mi_tow), R.id.ll_one).performClick();
        assertEquals("请先登录", toast());
        assertEquals(".immodule.ui.login.LoginActivity", started());
        assertEquals(null, started());
    }

    @Test
    public void loggedInItShowsTheAccountAndItsOrdersOpensTheRowsAndLogsOut() {
        loginDemo();
        showTab();
        assertEquals("张三", ((TextView) view(R.id.tv_login)).getText().toString());
        // The unpaid-order badge becomes visible only after the order counts load, so the test
        // waits for it before reading "1" from the seeded data.
        Await.until(() -> view(R.id.tv_paynum).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) view(R.id.tv_paynum)).getText().toString());

        view(R.id.ll_wait_pay).performClick();
        Intent orders = shadowOf(host).getNextStartedActivity();
        assertEquals(".shopmodule.ui.orderstatu.OrderStatusActivity", orders.getComponent().getShortClassName());
        // The wait-pay entry passes type 1 to the order status screen.
        assertEquals(1, orders.getIntExtra("type", -1));
        idle();
        view(R.id.rl_message).performClick();
        // The full class name is compared because the conversation screen lives in the chat
        // library's package, not in the app's.
        assertEquals("com.elbevex.daltafen.chatlibrary.ui.ConversationActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        idle();
        item(view(R.id.mi_tow), R.id.ll_one).performClick();
        assertEquals(".minemoudle.ui.userident.UserIdentActivity", started());
        item(view(R.id.mi_three), R.id.ll_tow).performClick();
        assertEquals(".minemoudle.ui.about.AboutActivity", started());

        view(R.id.tv_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Logout finishes asynchronously, so the test waits on the storage flag before checking
        // the toast and views.
        Await.until(() -> !BaseApplication.getComponent().getUserStorage().isLogin());
        assertEquals("已退出", toast());
        assertEquals("登录/注册", ((TextView) view(R.id.tv_login)).getText().toString());
        // After logout the tab goes back to the logged-out layout: the badge and the logout button
        // are both hidden.
        assertEquals(View.GONE, view(R.id.tv_paynum).getVisibility());
        assertEquals(View.GONE, view(R.id.tv_logout).getVisibility());
    }
}
