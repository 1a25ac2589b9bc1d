/*
 * Reads the active network from ConnectivityManager and reports whether it is connected or which
 * class it falls in: not connected, Wi-Fi, another non-mobile type, or a mobile generation picked
 * from its subtype.
 */
package com.nornevel.meterial.publiclibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetWorkUtil {
    public static final int NONE = 0;
    public static final int WIFI = 1;
    public static final int MOBILE_2G = 2;
    public static final int MOBILE_3G = 3;
    public static final int MOBILE_4G = 4;
    public static final int OTHER = 5;

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 0 no network, 1 wifi, 2 2G, 3 3G, 4 4G, 5 any other connection.
     */
    public static int getNetworkState(Context context) {
        NetworkInfo info = activeNetwork(context);
        // An active network that is still connecting counts as no network.
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return WIFI;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return OTHER;
        }
        // Five subtypes count as 2G and LTE as 4G; every other mobile subtype, known or not, falls
        // to the default and is reported as 3G, for example UMTS or HSPA.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return MOBILE_4G;
            default:
                return MOBILE_3G;
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service gives null, so callers report no connection instead of failing.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
