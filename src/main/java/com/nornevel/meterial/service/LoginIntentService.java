/*
 * Logs in again in the background with the username and password saved in preferences, and retries
 * with growing gaps while the user still counts as logged in. Each intent refreshes the user
 * storage and MainApi and posts LOGIN to a handler that runs on the main looper. That handler
 * sends the login request and receives the result as its listener. A rejected login logs out a
 * logged-in user. An accepted login saves the user and credentials, but only if storage already
 * shows a login. A failed request schedules another attempt while the user is logged in and stops
 * all pending attempts otherwise.
 */
package com.nornevel.meterial.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import com.nornevel.meterial.api.MainApi;
import com.nornevel.meterial.bean.ServiceUser;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.db.User;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.ui.BaseSubscriber;
import com.nornevel.meterial.publiclibrary.utils.DbUtils;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;

import java.lang.ref.WeakReference;

public class LoginIntentService extends IntentService {

    private UserStorage mUserStorage;
    private MainApi mMainApi;
    private LoginIntentHandler mLoginIntentHandler;
    /**
     * Retry counter used to lengthen the gap between attempts; it only ever grows, so the gaps
     * keep getting longer for the life of the service instance.
     */
    private int count = 0;
    private int logountCount = 0;

    /**
     * Message codes for LoginIntentHandler: LOGIN sends the request and LOGOUT clears the stored
     * login.
     */
    private static final int LOGIN = 0;
    private static final int LOGOUT = 1;
    private static final long DELAY = 3000;
    /**
     * Extra milliseconds added to DELAY for each retry so far.
     */
    private static final long FACTOR = 2000;
    public LoginIntentService() {
        super("LoginIntentService");
    }

    public LoginIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String user = SettingPrefUtil.getSaveUser(this);
        String password = SettingPrefUtil.getSavePassword(this);

        // The handler is created only on the first intent, so it keeps the credentials read at
        // that time even if later intents find different saved values.
        if (mLoginIntentHandler == null) {
            mLoginIntentHandler = new LoginIntentHandler(user,password);
        }

        // The storage and the API are replaced on every intent, and the handler always reaches
        // them through these fields, so it uses the latest instances.
        ApplicationComponent component = BaseApplication.getComponent();
        mUserStorage = component.getUserStorage();
        mMainApi = new MainApi(component.getRequestHelper(),
                component.getUserStorage(),
                component.getOkHttpClient(),
                component.getContext());
        mLoginIntentHandler.sendEmptyMessage(LOGIN);
    }

    private class LoginIntentHandler extends Handler implements SubscriberOnNextListener<ServiceUser> {
        private String users;
        private String pass;

        public LoginIntentHandler(String user, String pass) {
            // The main looper: the IntentService's own one quits when onHandleIntent returns.
            super(Looper.getMainLooper());
            this.users = user;
            this.pass = pass;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == LOGIN) {
                login(users,pass);
            } else if (msg.what == LOGOUT){
                doLogout();
            }
        }

        private void doLogout() {
            if (mUserStorage.isLogin()) {
                mUserStorage.logout();
            }
        }

        /**
         * Passing the handler as listener routes the response to onNext or onError on the main
         * looper; the application context is held weakly.
         */
        private void login(String username, String password) {
            BaseSubscriber<ServiceUser> s = new BaseSubscriber<>(
                    this,new WeakReference<Context>(getApplication()),false);
            mMainApi.loginUser(username,password,s);
        }

        @Override
        public void onNext(ServiceUser user) {
            // A success value of 0 means the server rejected the credentials: a logged-in user is
            // notified and logged out, and no retry is scheduled.
            if (user.success == 0) {
                if (mUserStorage.isLogin()) {
                    ToastUtil.toast("登录已过期");
                    doLogout();

                }
                return;
            }
            // The user is saved only when storage already shows a login, so this path refreshes an
            // existing session and does not create one.
            if (mUserStorage.isLogin())
                saveUser(user.data);

            // Clears every pending LOGIN or LOGOUT message once an accepted response arrives, so
            // no retry scheduled earlier still fires.
            removeCallbacksAndMessages(null);
        }

        /**
         * Writes the user to the database before marking it logged in, then stores the credentials
         * this handler was built with and the current time as the last login time.
         */
        private void saveUser(User user) {
            DbUtils.insertOrUpdateUser(user);
            //登录
            mUserStorage.login(user);
            SettingPrefUtil.setSaveUser(getApplicationContext(), users);
            SettingPrefUtil.setSavePassword(getApplicationContext(), pass);
            SettingPrefUtil.setLoginLastTime(getApplication(),System.currentTimeMillis());
        }

        private void startMainActivity() {
        }

        @Override
        public void onError(Throwable throwable) {
            // 仍处于登录状态时按递增间隔重试
            if (mUserStorage.isLogin()) {
                // The gap grows by 2000 ms each time: the first retry waits 3000 + 1 × 2000 = 5000
                // ms, the second 7000 ms and the third 9000 ms.
                mLoginIntentHandler.sendEmptyMessageDelayed(LOGIN, DELAY + ++count * FACTOR);
            } else {
                // With no login left, every pending message is dropped, so the retry chain ends.
                mLoginIntentHandler.removeCallbacksAndMessages(null);
            }

        }
    }
}
