/*
 * Reads the string extra msg from each received broadcast and hands it to ToastUtil.toast.
 */
package com.nornevel.meterial.publiclibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nornevel.meterial.publiclibrary.utils.ToastUtil;

/**
 * Shows the user the msg of com.nornevel.meterial.httpstatus: a request the server refused, or
 * the outcome of a login.
 */
public class HttpStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra("msg");
        // A missing or empty msg shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toast(msg);
        }
    }
}
