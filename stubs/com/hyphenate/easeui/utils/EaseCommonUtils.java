package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.util.NetUtils;

/**
 * Stand-in for EaseUI's common utils (com.hyphenate.easeui.utils.EaseCommonUtils; the kit comes as
 * source from no registry).
 */
public class EaseCommonUtils {
    public static boolean isNetWorkConnected(Context context) {
        return NetUtils.hasNetwork(context);
    }
}
