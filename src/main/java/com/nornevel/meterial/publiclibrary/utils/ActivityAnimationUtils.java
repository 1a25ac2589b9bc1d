/*
 * Replaces the next screen change's animation with the fade_in and fade_out resources; call it
 * right after startActivity or finish.
 */
package com.nornevel.meterial.publiclibrary.utils;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.R;

public class ActivityAnimationUtils {

    public static void fade(Activity activity) {
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
