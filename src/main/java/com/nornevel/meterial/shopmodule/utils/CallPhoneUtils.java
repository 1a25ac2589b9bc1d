/*
 * One static helper that hands a tel: URI to whatever activity handles ACTION_DIAL.
 */
package com.nornevel.meterial.shopmodule.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer with a number filled in; the user places the call. NEW_TASK because callers
 * also pass the application context.
 */
public class CallPhoneUtils {

    public static void call(Context context, String phone) {
        // The number is joined to "tel:" as given, so a null phone becomes the text tel:null.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
