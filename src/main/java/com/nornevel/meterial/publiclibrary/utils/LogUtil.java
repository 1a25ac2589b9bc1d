/*
 * Sends debug messages to Logcat under the tag meterial and drops them once isTEST is set to
 * false.
 */
package com.nornevel.meterial.publiclibrary.utils;

import android.util.Log;

/**
 * Debug log, written only while isTEST is true.
 */
public class LogUtil {
    public static boolean isTEST = true;

    public static void d(String msg) {
        if (isTEST) {
            Log.d("meterial", msg);
        }
    }
}
