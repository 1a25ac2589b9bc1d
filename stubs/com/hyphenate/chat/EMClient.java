package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the chat SDK's client (com.hyphenate.chat.EMClient), whose served build needs
 * Android native libraries. It talks to {@link ChatServer}, a plain in-process chat service that
 * keeps the messages between accounts in memory. An account logs in with the shop server's user
 * name and the MD5 of its password; the shop server has checked them, and this service keeps no
 * passwords. Answers and incoming messages come on the client's own thread, as the SDK's do. The
 * logged-in account is kept in prefs and taken up again by init, as the SDK's automatic login is.
 */
public class EMClient {
    private static final EMClient sInstance = new EMClient();
    private static final String KEY_USER = "user";

    final ExecutorService mThread = Executors.newSingleThreadExecutor();
    private final EMChatManager mChatManager = new EMChatManager();
    private final EMGroupManager mGroupManager = new EMGroupManager();
    private final Set<EMConnectionListener> mConnectionListeners = new CopyOnWriteArraySet<>();
    private volatile Context mContext;
    private volatile String mCurrentUser;

    public static EMClient getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        switchTo(prefs().getString(KEY_USER, null));
    }

    public void login(final String username, final String password, final EMCallBack callback) {
        mThread.execute(() -> {
            if (TextUtils.isEmpty(username)) {
                callback.onError(EMError.INVALID_USER_NAME, "invalid user name");
            } else if (TextUtils.isEmpty(password)) {
                callback.onError(EMError.INVALID_PASSWORD, "invalid password");
            } else if (mCurrentUser != null) {
                callback.onError(EMError.USER_ALREADY_LOGIN, "user is already logged in");
            } else {
                // Any non-empty name and password log in here, with no account check, while the
                // chat SDK's service rejects an unknown account or a wrong password.
                switchTo(username);
                prefs().edit().putString(KEY_USER, username).apply();
                callback.onSuccess();
            }
        });
    }

    /** The callback may be null. */
    public void logout(boolean unbindToken, final EMCallBack callback) {
        // unbindToken is ignored here, while the chat SDK also unbinds the device's push token
        // when it is true.
        mThread.execute(() -> {
            switchTo(null);
            prefs().edit().remove(KEY_USER).apply();
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void addConnectionListener(EMConnectionListener listener) {
        mConnectionListeners.add(listener);
    }

    /** The service cut the account off: tells the listeners why. */
    void disconnect(final int error) {
        mThread.execute(() -> {
            for (EMConnectionListener listener : mConnectionListeners) {
                listener.onDisconnected(error);
            }
        });
    }

    public boolean isLoggedInBefore() {
        return mCurrentUser != null;
    }

    public String getCurrentUser() {
        return mCurrentUser;
    }

    public Context getContext() {
        return mContext;
    }

    public EMChatManager chatManager() {
        return mChatManager;
    }

    public EMGroupManager groupManager() {
        return mGroupManager;
    }

    private synchronized void switchTo(String user) {
        if (!TextUtils.equals(user, mCurrentUser)) {
            mCurrentUser = user;
            mChatManager.clear();
        }
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences("em_client", Context.MODE_PRIVATE);
    }
}
