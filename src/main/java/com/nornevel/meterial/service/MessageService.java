/*
 * A started, unbound service that runs only while a user is logged in. onCreate takes the user
 * storage from the application component. onStartCommand stops the service at once if no one is
 * logged in. Otherwise it gets the notification manager on first use, reads the intent's action,
 * and stops the service for ACTION_CLOSE.
 */
package com.nornevel.meterial.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import javax.inject.Inject;

public class MessageService extends Service {
    /**
     * Action strings a caller puts on the start intent; onStartCommand matches them with equals,
     * so the value must match exactly.
     */
    public final static String ACTION_GET = "com.nornevel.meterial.ACTION_GET";
    public final static String ACTION_UPDATE = "com.nornevel.meterial.ACTION_UPDATE";
    public final static String ACTION_CLOSE = "com.nornevel.meterial.ACTION_CLOSE";
    private NotificationManager notificationManager;

    /**
     * Filled from the application's component in onCreate, before onStartCommand reads it first.
     */
    @Inject
    UserStorage mUserStorage;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mUserStorage = BaseApplication.getComponent().getUserStorage();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Checked on every start, so a start request after logout shuts the service down again.
        if (!mUserStorage.isLogin()) {
            // 没有登录，则不必开启后台任务了
            stopSelf();

            return super.onStartCommand(intent, flags, startId);
        }
        if (notificationManager == null) {
            // Fetched once and kept for the life of the service instance.
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // A null intent is mapped to an empty action, which matches none of the constants, so the
        // service keeps running.
        String action = intent != null ? intent.getAction() : "";

        if(ACTION_GET.equals(action)){
        } else if (ACTION_UPDATE.equals(action)){
        } else if (ACTION_CLOSE.equals(action)){
            stopSelf();
        }
        // Every path returns whatever Service.onStartCommand returns by default, so the restart
        // behaviour is never set here.
        return super.onStartCommand(intent, flags, startId);
    }

}
