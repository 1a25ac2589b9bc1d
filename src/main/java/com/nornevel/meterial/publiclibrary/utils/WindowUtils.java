/*
 * Sets the alpha of a screen's window attributes, 0.5 to dim it and 1 to restore it; a null
 * activity is ignored.
 */
package com.nornevel.meterial.publiclibrary.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Dims a screen behind a popup and lights it again.
 */
public class WindowUtils {

    public static void setScreenBgDarken(Activity activity) {
        setAlpha(activity, 0.5f);
    }

    public static void setScreenBgLight(Activity activity) {
        setAlpha(activity, 1f);
    }

    private static void setAlpha(Activity activity, float alpha) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Changes to the attributes object take effect only once handed back through
        // setAttributes.
        activity.getWindow().setAttributes(lp);
    }
}
