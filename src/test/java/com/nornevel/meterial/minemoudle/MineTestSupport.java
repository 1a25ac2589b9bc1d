package com.nornevel.meterial.minemoudle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.nornevel.meterial.App;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.db.User;
import com.nornevel.meterial.publiclibrary.utils.DbUtils;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;

import butterknife.internal.DebouncingOnClickListener;

import com.chenenyu.router.Router;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import server.ShopServer;

/** What the mine tests share: the demo account logged in as the app restores it, and a picked photo. */
final class MineTestSupport {
    private MineTestSupport() {
    }

    /** Starts the app with the demo account's saved login, as it opens after a recent login. */
    static void loginDemo() {
        serverReady();
        loginAs(new User("1", "testuser", "1", "张三",
                "http://127.0.0.1:18080/Public/img/face1.png", "13800138000", "5000.00"));
    }

    /** The stand-in server with its seeded data, and clicks taken as the first of a test. */
    static void serverReady() {
        clicksEnabled();
        ShopServer.startOnce();
        ShopServer.reset();
    }

    /**
     * ButterKnife drops clicks until the main looper has run its re-enable task; a test that ends
     * right after a click leaves that task unrun for the next test of the same sandbox.
     */
    private static void clicksEnabled() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void loginAs(User user) {
        App app = (App) RuntimeEnvironment.getApplication();
        DbUtils.insertOrUpdateUser(user);
        SettingPrefUtil.setLoginUid(app, user.getUserid());
        SettingPrefUtil.setLoginLastTime(app, System.currentTimeMillis());
        app.onCreate();
    }

    /** Opens a screen the way the mine tab does: by its route, telling whether the user is logged in. */
    static <T extends Activity> T route(String path, Class<T> screen) {
        return open(screen, routed(path, screen));
    }

    /** The intent the route starts. */
    static Intent routed(String path, Class<? extends Activity> screen) {
        Activity tab = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putBoolean("isLogin", BaseApplication.getComponent().getUserStorage().isLogin());
        Router.build(path).with(bundle).go(tab);
        Intent next = shadowOf(tab).getNextStartedActivity();
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", started " + next);
        }
        return next;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Follows the activity the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", started " + next);
        }
        return open(screen, next);
    }

    static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs what the main looper has queued (ButterKnife takes the next click only after that). */
    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Chooses 从相册选择 on the photo sheet the screen shows, and picks a picture there. */
    static void photoFromAlbum(Activity screen) {
        android.widget.PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (sheet == null || !sheet.isShowing()) {
            throw new AssertionError("no photo sheet");
        }
        sheet.getContentView().findViewById(com.nornevel.meterial.minemodule.R.id.tv_from_album).performClick();
        pickPhoto(screen);
    }

    /** Answers the gallery the screen asked for with a small picture. */
    static void pickPhoto(Activity screen) {
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        if (!Intent.ACTION_PICK.equals(pick.getAction())) {
            throw new AssertionError("expected the gallery, started " + pick);
        }
        Uri picture = Uri.parse("content://media/external/images/media/1");
        shadowOf(screen.getContentResolver()).registerInputStream(picture, jpeg());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        idle();
    }

    private static InputStream jpeg() {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2D7DD2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    /** Asks the stand-in server directly, where a job leaves nothing on screen to check. */
    static String post(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                return in.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
