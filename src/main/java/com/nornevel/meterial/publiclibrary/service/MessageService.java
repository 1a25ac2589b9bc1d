/*
 * Started-only service that stops itself when UserStorage reports no logged-in user, or when it
 * receives ACTION_CLOSE. Any other action leaves it running. mUserStorage is filled by Dagger in
 * onCreate, which Android always runs before onStartCommand, and notificationManager is fetched
 * once on the first start by a logged-in user.
 */
package com.nornevel.meterial.publiclibrary.service;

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
    private NotificationManager notificationManager;

    public final static String ACTION_GET = "com.nornevel.meterial.ACTION_GET";
    public final static String ACTION_UPDATE = "com.nornevel.meterial.ACTION_UPDATE";
    public final static String ACTION_CLOSE = "com.nornevel.meterial.ACTION_CLOSE";

    /**
     * Package-visible so that MessageService_MembersInjector can assign it directly.
     */
    @Inject
    UserStorage mUserStorage;
    
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is controlled only through start
        // intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any onStartCommand, which dereferences mUserStorage.
        BaseApplication.getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(!mUserStorage.isLogin()){//如果没有登录成功就停止服务
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        
        // The intent can be null when the system restarts the service, and the default
        // onStartCommand return value requests that restart; the action then becomes "" and
        // matches no branch.
        String action = intent != null ? intent.getAction() : "";

        if (ACTION_GET.equals(action) || ACTION_UPDATE.equals(action)) {
        } else if (ACTION_CLOSE.equals(action)) {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
