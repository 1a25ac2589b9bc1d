/*
 * Starts the app as the launcher does and checks the main screen: the splash giving way to the
 * tabs, returning after leaving during the splash, leaving on a second back press, a forced
 * logout, the "cart" extra, and tab pages sitting below the status bar. Every screen is closed
 * after each test.
 */
package com.nornevel.meterial.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.EMError;
import com.hyphenate.chat.ChatServer;
import com.nornevel.meterial.Await;
import com.nornevel.meterial.R;
import com.nornevel.meterial.Screens;
import com.nornevel.meterial.TestLogin;
import com.nornevel.meterial.homemodule.ui.home.HomeFragment;
import com.nornevel.meterial.immodule.ui.login.LoginActivity;
import com.nornevel.meterial.minemoudle.ui.mine.MineFragment;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.ui.main.main.MainFragment;
import com.nornevel.meterial.ui.main.splash.SplashFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainRootActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void startShowsTheSplashThenTheTabsWithTheHomeDataAndKeepsALoggedOutUserOffTheCart() {
        MainRootActivity activity = Launcher.start().get();
        assertTrue(Launcher.shown(activity) instanceof SplashFragment);

        // Past the splash the frame holds the main fragment, and the home data is complete with
        // its actions and banners.
        HomeFragment home = Launcher.pastSplash(activity);
        assertTrue(Launcher.shown(activity) instanceof MainFragment);
        assertTrue(home.getIsComplete());
        assertEquals("涂料", home.getHomeData().getActions().get(0).getTopic());
        assertFalse(home.getHomeData().getBanners().isEmpty());

        FragmentTabHost tabs = (FragmentTabHost) activity.findViewById(android.R.id.tabhost);
        // Tab 2 opens the mine page. The selected title turns white, and the others keep the
        // normal indicator color.
        tap(tabs, 2);
        assertTrue(Launcher.shown(activity).getChildFragmentManager()
                .findFragmentByTag(MainFragment.MINE) instanceof MineFragment);
        assertEquals(activity.getResources().getColor(R.color.white), title(tabs, 2).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.indicator_normal), title(tabs, 0).getCurrentTextColor());

        // Tapping tab 1 while logged out leaves the current tag at HOME, not at the tab tapped,
        // and turns the home title white.
        tap(tabs, 1);
        assertEquals(MainFragment.HOME, tabs.getCurrentTabTag());
        assertEquals(activity.getResources().getColor(R.color.white), title(tabs, 0).getCurrentTextColor());
    }

    @Test
    public void leavingDuringTheSplashShowsTheTabsOnReturn() {
        ActivityController<MainRootActivity> controller = Launcher.start();
        // The screen is paused, has its state saved and is stopped before the splash ends. The 3
        // seconds then pass while it is stopped, and it is brought back to the front.
        controller.pause().saveInstanceState(new Bundle()).stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.restart().start().resume();
        Launcher.pastSplash(controller.get());
        assertTrue(Launcher.shown(controller.get()) instanceof MainFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainRootActivity activity = Launcher.start().get();
        Launcher.pastSplash(activity);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first back press is handled: it shows the toast and does not finish the screen.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The second press calls System.exit(0), which would end the test JVM. This manager turns
        // the exit into a SecurityException, allows every other check, and is replaced by the
        // previous one in the finally block.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // Reaching this line means the second press did not exit.
            throw new AssertionError("the second back did not leave");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The screen was told to finish before the exit call.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aForcedLogoutShowsItsReasonLogsOutAndOkOpensLogin() {
        ActivityController<MainRootActivity> controller = Launcher.start();
        Launcher.pastSplash(controller.get());
        TestLogin.logIn();
        UserStorage storage = BaseApplication.getComponent().getUserStorage();

        // After this disconnect the app starts the main screen with "user_forbidden" set to true.
        // The array lets the lambda keep that intent, and the wait skips any other started
        // activity.
        ChatServer.disconnect(TestLogin.DEMO_USER, EMError.SERVER_SERVICE_RESTRICTED);
        Intent[] sent = new Intent[1];
        Await.until(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && sent[0].getBooleanExtra("user_forbidden", false));
        assertEquals(MainRootActivity.class.getName(), sent[0].getComponent().getClassName());
        // Delivering the intent logs out and shows a dialog with the forbidden-user message.
        controller.newIntent(sent[0]);
        assertFalse(storage.isLogin());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(controller.get().getString(R.string.user_forbidden),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The positive button opens the login screen once the looper is idled.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        Screens.started(controller.get(), LoginActivity.class);
    }

    @Test
    public void cartExtraTwoOpensMineAtOnceAndOneOpensTheCartWhenTheAppComesBack() {
        ActivityController<MainRootActivity> controller = Launcher.start();
        Launcher.pastSplash(controller.get());
        // A saved login is needed before the cart extra is tried.
        Launcher.savedLogin("test1234");
        FragmentTabHost tabs = (FragmentTabHost) controller.get().findViewById(android.R.id.tabhost);

        // Cart 2 switches to MINE at once. Cart 1 leaves MINE in place until the screen is stopped
        // and resumed, and after a 100 ms idle the tab is CAR.
        controller.newIntent(new Intent().putExtra("cart", 2));
        assertEquals(MainFragment.MINE, tabs.getCurrentTabTag());

        controller.newIntent(new Intent().putExtra("cart", 1));
        assertEquals(MainFragment.MINE, tabs.getCurrentTabTag());
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainFragment.CAR, tabs.getCurrentTabTag());
    }

    @Test
    public void tabsTappedToAndFroKeepTheirPagesBelowTheStatusBarTint() {
        MainRootActivity activity = Launcher.start().get();
        HomeFragment home = Launcher.pastSplash(activity);
        TestLogin.logIn();
        FragmentTabHost tabs = (FragmentTabHost) activity.findViewById(android.R.id.tabhost);

        // Going from mine to home and back, home still lists more than one row and mine shows the
        // logged-in name.
        tap(tabs, 2);
        tap(tabs, 0);
        RecyclerView list = (RecyclerView) home.getView().findViewById(com.nornevel.meterial.homemodule.R.id.recycler_view);
        assertTrue(list.getAdapter().getItemCount() > 1);
        tap(tabs, 2);
        View mine = Launcher.shown(activity).getChildFragmentManager().findFragmentByTag(MainFragment.MINE).getView();
        assertEquals("张三", ((TextView) mine.findViewById(com.nornevel.meterial.minemodule.R.id.tv_login)).getText().toString());

        // The band is the platform's status bar height. Requiring band > 0 keeps the check from
        // passing trivially, and the message row's top must sit at or below that band.
        int band = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        int[] at = new int[2];
        mine.findViewById(com.nornevel.meterial.minemodule.R.id.rl_message).getLocationInWindow(at);
        assertTrue(band > 0 && at[1] >= band);
    }

    /** Taps a tab's indicator in the tab bar, as a user does. */
    private static void tap(FragmentTabHost tabs, int tab) {
        // The click is followed by an idle so the tab's fragment change runs before any assertion.
        tabs.getTabWidget().getChildTabViewAt(tab).performClick();
        Screens.idle();
    }

    private static TextView title(FragmentTabHost tabs, int tab) {
        return (TextView) tabs.getTabWidget().getChildTabViewAt(tab).findViewById(R.id.indicator_text);
    }
}
