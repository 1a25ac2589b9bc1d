/*
 * Both methods scale by DisplayMetrics.density and round to the nearest whole value.
 */
package com.nornevel.meterial.publiclibrary.utils;

import android.content.Context;

/**
 * Converts between dp and pixels at the screen's density.
 */
public class UiUtils {

    /**
     * At density 2.0, 10 dp gives 20 px; at 1.5, 3 dp gives 4.5, rounded to 5.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxTopPd(Context context, int px) {
        // At density 2.0, 3 px gives 1.5, rounded to 2 dp.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
