package com.nornevel.meterial.homemodule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chenenyu.router.Router;
import com.nornevel.meterial.homemodule.api.HomeApi;
import com.nornevel.meterial.homemodule.ui.home.HomeFragment;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.db.User;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ShopServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * What the home module's tests share: the demo account, the home tab in a plain host (the app's
 * main screen, which hosts it in the app, is another area's), and the screens a route opens.
 */
final class HomeTesting {
    private HomeTesting() {
    }

    /** Logs in the demo account of the stand-in server, as a login does. */
    static void logIn() {
        BaseApplication.getComponent().getUserStorage()
                .login(new User("1", "testuser", "1", "张三", "", "13800138000", "5000.00"));
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** The home tab as the main screen adds it, in a plain activity. */
    static HomeFragment homeTab() {
        FragmentActivity host = open(FragmentActivity.class, null);
        HomeFragment tab = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "home").commitNow();
        idle();
        return tab;
    }

    /** A screen started with this intent (null: none). */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** Destroys the screens opened, as leaving them does (they hold EventBus registrations). */
    static void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started: the one the route opens. */
    static Intent started(String path) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<?> target = routes().get(path);
        if (intent == null || target == null || !target.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + path + ", started " + intent);
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Class<?>> routes() {
        try {
            Field field = Router.class.getDeclaredField("routes");
            field.setAccessible(true);
            return (Map<String, Class<?>>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Stops the stand-in server and empties the answers the app keeps, so that the home module's
     * requests fail as with no network; ShopServer.startOnce() starts it again.
     */
    static void serverDown() {
        try {
            Field field = ShopServer.class.getDeclaredField("server");
            field.setAccessible(true);
            ((HttpServer) field.get(null)).stop(0);
            field.set(null, null);
            System.clearProperty("server.ShopServer.running");
            ApplicationComponent c = BaseApplication.getComponent();
            OkHttpClient client = (OkHttpClient) HomeApi.getInstance(c.getRequestHelper(), c.getUserStorage(),
                    c.getOkHttpClient(), c.getContext()).getRetorfit().callFactory();
            client.cache().evictAll();
        } catch (ReflectiveOperationException | IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The row of a list at an adapter position, laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
