/*
 * Helpers shared by the home module's tests. They log in the demo account directly through
 * UserStorage and host a HomeFragment in a plain activity. They can also take ShopServer down, and
 * with it the answers cached by HomeApi's HTTP client, so requests fail. row scrolls, lays out and
 * returns a list row, and every list assertion in these tests goes through it.
 */
package com.nornevel.meterial.homemodule;

import static com.nornevel.meterial.Screens.idle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nornevel.meterial.Screens;
import com.nornevel.meterial.homemodule.api.HomeApi;
import com.nornevel.meterial.homemodule.ui.home.HomeFragment;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.db.User;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.sun.net.httpserver.HttpServer;

import server.ShopServer;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

/**
 * What the home module's tests share: the demo account, the home tab in a plain host (the app's
 * main screen, which hosts it in the app, is another area's), and the server gone.
 */
final class HomeTesting {
    /**
     * Only static helpers; no instances.
     */
    private HomeTesting() {
    }

    /** Logs in the demo account of the stand-in server, as a login does. */
    static void logIn() {
        // Stores the account in UserStorage without any request, so the app treats the user as
        // logged in.
        BaseApplication.getComponent().getUserStorage()
                .login(new User("1", "testuser", "1", "张三", "", "13800138000", "5000.00"));
    }

    /** The home tab as the main screen adds it, in a plain activity. */
    static HomeFragment homeTab() {
        HomeFragment tab = new HomeFragment();
        // Once it is hosted, the fragment's view exists, so callers can read tab.getView()
        // straight away.
        Screens.host(tab);
        return tab;
    }

    /**
     * Stops the stand-in server and empties the answers the app keeps, so that the home module's
     * requests fail as with no network; ShopServer.startOnce() starts it again.
     */
    static void serverDown() {
        try {
            // Reaches ShopServer's private static server field: stop(0) closes it at once without
            // waiting for exchanges in progress, and clearing the field and the running property
            // lets startOnce start a new server.
            Field field = ShopServer.class.getDeclaredField("server");
            field.setAccessible(true);
            ((HttpServer) field.get(null)).stop(0);
            field.set(null, null);
            System.clearProperty("server.ShopServer.running");
            ApplicationComponent c = BaseApplication.getComponent();
            // The client is the call factory of HomeApi's Retrofit; evicting its cache keeps
            // earlier responses from answering requests while the server is down.
            OkHttpClient client = (OkHttpClient) HomeApi.getInstance(c.getRequestHelper(), c.getUserStorage(),
                    c.getOkHttpClient(), c.getContext()).getRetorfit().callFactory();
            client.cache().evictAll();
        } catch (ReflectiveOperationException | IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The row of a list at an adapter position, scrolled to and laid out as on a phone's screen. */
    static View row(RecyclerView list, int position) {
        // Scrolls and idles, then measures and lays out the list at 480×800 pixels, so that a view
        // holder exists for the position before it is looked up.
        list.scrollToPosition(position);
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
