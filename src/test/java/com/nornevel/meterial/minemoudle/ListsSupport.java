package com.nornevel.meterial.minemoudle;

import android.content.Intent;
import android.os.Bundle;

import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.db.User;

import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/**
 * For the mine tab's list tests: the stand-in server with the demo account logged in, on the
 * usual seed or on one with more rows than a page.
 */
public final class ListsSupport {
    public static final String PAGING_SEED = "src/test/resources/minelists/paging-seed.json";

    private ListsSupport() {
    }

    /** seed null: the server's own seed. */
    public static void startLoggedIn(String seed) {
        if (seed == null) {
            System.clearProperty("server.seed");
        } else {
            System.setProperty("server.seed", seed);
        }
        ShopServer.startOnce();
        ShopServer.reset();
        BaseApplication.getComponent().getUserStorage()
                .login(new User("1", "testuser", "1", "张三", "Public/img/face1.png", "13800138000", "5000.00"));
    }

    /** Puts the server's own seed back. */
    public static void restoreSeed() {
        System.clearProperty("server.seed");
        ShopServer.reset();
    }

    /** The intent the mine tab's router sends: the screen's class with {"isLogin": true}. */
    public static Intent intent(Class<?> screen, Bundle extras) {
        Bundle bundle = extras == null ? new Bundle() : extras;
        bundle.putBoolean("isLogin", true);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle);
    }
}
