/*
 * Listens for connectivity broadcasts and asks ConnectivityManager for the active network. When
 * that network is available, it posts a NetChangeEvent with isEnable true on the default EventBus.
 * Each receiver instance ignores the first connectivity broadcast it gets, so only later
 * broadcasts can post. Losing the network posts nothing.
 */
package com.nornevel.meterial.homemodule.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nornevel.meterial.homemodule.bean.event.NetChangeEvent;

import de.greenrobot.event.EventBus;

/**
 * 网络变化事件
 */
public class NetChangeReceiver extends BroadcastReceiver {
    private boolean mFirst = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = mConnectivityManager.getActiveNetworkInfo();
            if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                if (!mFirst) {
                    // 有网的时候执行点什么
                    NetChangeEvent netChangeEvent = new NetChangeEvent();
                    netChangeEvent.isEnable = true;
                    EventBus.getDefault().post(netChangeEvent);
                }
            }
            // Cleared after every connectivity broadcast, whether or not a network was found, so
            // only the first broadcast is skipped.
            mFirst = false;
        }
    }
}
