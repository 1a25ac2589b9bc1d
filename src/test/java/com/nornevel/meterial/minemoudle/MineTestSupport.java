/*
 * Shared setup for the mine-module tests. It prepares the server and click handling, writes an
 * account into the local database and preferences the way a recent login leaves them, and opens
 * screens through their router paths. loginDemo runs serverReady and then loginAs. route and
 * routed attach the same isLogin flag the mine tab sends, so each opened screen sees the current
 * login state.
 */
package com.nornevel.meterial.minemoudle;

import android.app.Activity;
import android.content.Intent;

import com.nornevel.meterial.App;
import com.nornevel.meterial.Screens;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.db.User;
import com.nornevel.meterial.publiclibrary.utils.DbUtils;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;

import com.chenenyu.router.Router;

import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/** What the mine tests share: the demo account logged in as the app restores it, and the mine tab's routes. */
final class MineTestSupport {
    /**
     * Only static helpers; no instances.
     */
    private MineTestSupport() {
    }

    /** Starts the app with the demo account's saved login, as it opens after a recent login. */
    static void loginDemo() {
        serverReady();
        // The userid "1" is the id the tests later post to the server when checking saved changes.
        loginAs(new User("1", "testuser", "1", "张三",
                "http://127.0.0.1:18080/Public/img/face1.png", "13800138000", "5000.00"));
    }

    /** The stand-in server with its seeded data, and clicks taken as the first of a test. */
    static void serverReady() {
        // Server reset gives every test the seeded data, whatever earlier tests changed;
        // PagingSeed depends on this reset to switch seeds.
        Screens.clicksEnabled();
        ShopServer.startOnce();
        ShopServer.reset();
    }

    static void loginAs(User user) {
        App app = (App) RuntimeEnvironment.getApplication();
        // The user row, the uid and a last-login time of now are all written before onCreate runs
        // again, so the restarted app finds a recent saved login.
        DbUtils.insertOrUpdateUser(user);
        SettingPrefUtil.setLoginUid(app, user.getUserid());
        SettingPrefUtil.setLoginLastTime(app, System.currentTimeMillis());
        app.onCreate();
    }

    /** Opens a screen the way the mine tab does: by its route, telling whether the user is logged in. */
    static <T extends Activity> T route(String path, Class<T> screen) {
        return Screens.open(screen, routed(path, screen));
    }

    /** The intent the route starts. */
    static Intent routed(String path, Class<? extends Activity> screen) {
        // A blank AppCompatActivity acts as the context the route starts from; its shadow records
        // the intent that Screens.started then picks out.
        Activity tab = Screens.open(android.support.v7.app.AppCompatActivity.class, null);
        android.os.Bundle bundle = new android.os.Bundle();
        // isLogin is read at call time, so routing has to happen after loginDemo or loginAs.
        bundle.putBoolean("isLogin", BaseApplication.getComponent().getUserStorage().isLogin());
        Router.build(path).with(bundle).go(tab);
        return Screens.started(tab, screen);
    }
}
