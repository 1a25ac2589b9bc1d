/*
 * register saves the application context once; toast may then be called from any thread, as it
 * posts the Toast to a Handler on the main looper.
 */
package com.nornevel.meterial.publiclibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows short toasts from any thread, with the context registered at start.
 */
public class ToastUtil {
    private static Context sContext;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void register(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void toast(final String msg) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                // Made on the main thread, since a Toast needs a Looper on the thread that creates
                // it.
                Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
