/*
 * Holds static input checks for forms: a mobile-number pattern test, and an equality test that
 * shows a toast when the two strings match.
 */
package com.nornevel.meterial.minemoudle.util;

import com.nornevel.meterial.publiclibrary.utils.ToastUtil;

/**
 * Input checks of the account screens.
 */
public class CheckUtils {

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * True when a equals b; msg is then shown as a toast.
     */
    public static boolean CheckString(String a, String b, String msg) {
        // A null a never matches, not even a null b, and then no toast is shown.
        if (a != null && a.equals(b)) {
            ToastUtil.toast(msg);
            return true;
        }
        return false;
    }
}
