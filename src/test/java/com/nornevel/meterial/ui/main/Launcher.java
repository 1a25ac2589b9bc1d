/*
 * Starts the main screen after resetting the server, advances past the splash until the home tab
 * has its data, and finds which fragment the screen shows. savedLogin writes the persisted login a
 * later start would find. runStartedServices runs the services the app asked to start. start()
 * must come before pastSplash(), and Screens.closeAll() ends what start() opened.
 */
package com.nornevel.meterial.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.R;
import com.nornevel.meterial.Screens;
import com.nornevel.meterial.homemodule.ui.home.HomeFragment;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.db.User;
import com.nornevel.meterial.publiclibrary.utils.DbUtils;
import com.nornevel.meterial.publiclibrary.utils.SecurityUtil;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;
import com.nornevel.meterial.ui.main.main.MainFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.ShopServer;

/** Starts the app the way the launcher does, against the stand-in server in its seeded state. */
public final class Launcher {
    private Launcher() {
    }

    /** The main screen, started as the launcher starts it; Screens.closeAll() destroys it. */
    public static ActivityController<MainRootActivity> start() {
        ShopServer.startOnce();
        ShopServer.reset();
        // ACTION_MAIN with CATEGORY_LAUNCHER and an explicit class gives the activity the same
        // intent a launcher tap would.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainRootActivity.class.getName());
        return Screens.start(MainRootActivity.class, launcher);
    }

    /** Waits out the splash and the home data; answers the home tab. */
    public static HomeFragment pastSplash(MainRootActivity activity) {
        // Runs main-looper work posted within 3 seconds of simulated time, which carries the
        // screen past the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Fragment main = shown(activity);
        Await.until(() -> {
            // The home tab is a child of the main fragment, found by its tag. It is null until
            // that tab exists, so the wait also needs the home data to be set.
            HomeFragment home = (HomeFragment) main.getChildFragmentManager().findFragmentByTag(MainFragment.HOME);
            return home != null && home.getHomeData() != null;
        });
        // Looked up again, because the fragment found inside the wait is local to the lambda.
        return (HomeFragment) main.getChildFragmentManager().findFragmentByTag(MainFragment.HOME);
    }

    public static Fragment shown(MainRootActivity activity) {
        // The frame holds either the splash or the main fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** The state a start finds after the demo account logged in with this password and saved it. */
    public static User savedLogin(String password) {
        // The account is written to the database, and its name, the MD5 of the password and the
        // current time as the last login go to the settings.
        User user = new User("1", "testuser", "1", "张三", "", "13800138000", "100.00");
        DbUtils.insertOrUpdateUser(user);
        SettingPrefUtil.setSaveUser(RuntimeEnvironment.getApplication(), "testuser");
        SettingPrefUtil.setSavePassword(RuntimeEnvironment.getApplication(), SecurityUtil.getMD5(password));
        SettingPrefUtil.setLoginLastTime(RuntimeEnvironment.getApplication(), System.currentTimeMillis());
        // Also logs the account into the user storage, so the running process counts as logged in
        // too.
        BaseApplication.getComponent().getUserStorage().login(user);
        return user;
    }

    /** Runs, as the system would, every service the app has asked to start so far. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() throws ClassNotFoundException {
        Intent intent;
        // Each call takes the next queued service intent; the loop stops when the queue is empty.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<?> service = Class.forName(intent.getComponent().getClassName());
            // An IntentService gets its intent through handleIntent. Any other service gets
            // startCommand with flags 0 and start id 1.
            if (IntentService.class.isAssignableFrom(service)) {
                Robolectric.buildIntentService((Class<IntentService>) service, intent).create().handleIntent();
            } else {
                Robolectric.buildService((Class<android.app.Service>) service, intent).create().startCommand(0, 1);
            }
        }
        // Idles the main looper afterwards, so any work the services posted runs too.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
