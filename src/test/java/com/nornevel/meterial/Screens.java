package com.nornevel.meterial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests of every area share: screens opened as the app opens them and closed after the
 * test, taps, rows, texts, toasts, a picture picked from the album, and the network lost and
 * back.
 */
public final class Screens {
    private Screens() {
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** A screen started with this intent (null: none), and what its start posted; closeAll() destroys it. */
    public static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return start(type, intent).get();
    }

    /** A fragment in a plain activity, added as the main screen adds its tabs; answers the host. */
    public static AppCompatActivity host(Fragment tab) {
        AppCompatActivity host = open(AppCompatActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        return host;
    }

    /** Closes one screen as the system does after it finished. */
    public static void close(Activity screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Destroys the screens the test opened, as leaving them does: they hold EventBus registrations. */
    public static void closeAll() {
        // first what the last tap posted, or ButterKnife ignores the next test's taps
        idle();
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) {
                opened.get(i).pause().stop().destroy();
            }
        }
        opened.clear();
    }

    /** The intent of the screen started last (from the given one), which must be of the given class. */
    public static Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", started " + next);
        }
        return next;
    }

    /** The screen the given one started last, opened. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    /**
     * ButterKnife drops clicks until the main looper has run its re-enable task; a test that ends
     * right after a click leaves that task unrun for the next test of the same sandbox.
     */
    public static void clicksEnabled() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap, and what it started on the main looper. */
    public static void click(View view) {
        clicksEnabled();
        view.performClick();
        idle();
    }

    public static void click(View parent, int id) {
        click(parent.findViewById(id));
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lays the list out tall enough for its rows, and returns the row at position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    /** Runs what the main looper has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Chooses 从相册选择 on the photo sheet the screen shows, and picks a small picture there. */
    public static void photoFromAlbum(Activity screen) {
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (sheet == null || !sheet.isShowing()) {
            throw new AssertionError("no photo sheet");
        }
        click(sheet.getContentView().findViewById(R.id.tv_from_album));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        if (!Intent.ACTION_PICK.equals(pick.getAction())) {
            throw new AssertionError("expected the gallery, started " + pick);
        }
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2D7DD2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        Uri picture = Uri.parse("content://media/external/images/media/1");
        shadowOf(screen.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(out.toByteArray()));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        idle();
    }

    private static NetworkInfo network;

    /** The phone loses its network: the app's requests find no connection. */
    public static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private static void online() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    /** Waits for the list's last row to offer the retry of a page lost offline, then taps it online. */
    public static void retryOnline(RecyclerView list) {
        String failed = list.getContext().getString(R.string.universal_load_failed);
        Await.until(() -> failed.equals(text(row(list, list.getAdapter().getItemCount() - 1), R.id.universal_load_more_text)));
        online();
        click(row(list, list.getAdapter().getItemCount() - 1));
    }
}
