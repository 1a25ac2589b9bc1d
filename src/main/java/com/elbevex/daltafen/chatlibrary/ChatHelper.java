/*
 * One shared instance holds two listeners that init registers with the chat client: one turns
 * incoming messages into a system notification, the other turns a forced disconnect into a launch
 * of the registered screen. The notification rules read the settings in mModel and skip the
 * account passed to setChatting. register should be called before messages arrive, because both
 * the tap target and the disconnect screen come from sMainActivity; while it is null a
 * notification opens nothing when tapped and a disconnect opens no screen. Every notification uses
 * one id, so a new message replaces the shown notification and logout clears it.
 */
package com.elbevex.daltafen.chatlibrary;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;

import java.util.List;

/**
 * The app's way to chat: starts the chat client, logs it out, keeps the chat settings, notifies
 * a message that arrives while its conversation is not on screen and reports an account the chat
 * service cuts off.
 */
public class ChatHelper {
    private static final int NOTIFY_ID = 1;
    private static final ChatHelper sInstance = new ChatHelper();
    private static Class<?> sMainActivity;

    private final ChatModel mModel = new ChatModel();
    private final UserProfileManager mUserProfileManager = new UserProfileManager();
    /**
     * volatile so a value the screen sets is seen by the message listener, which may run on
     * another thread.
     */
    private volatile String mChatting;

    private final EMMessageListener mNotifier = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // Checked for each message, with the notification setting read from prefs each
                // time; equals with a null mChatting is false, so every sender is notified while
                // no chat is open.
                if (!message.getFrom().equals(mChatting) && mModel.getSettingMsgNotification()) {
                    showNotification(message);
                }
            }
        }
    };

    /**
     * When the chat service cuts the account off, the registered screen is opened with the extra
     * that names the reason (MainRootActivity then logs out and says why).
     */
    private final EMConnectionListener mDisconnected = new EMConnectionListener() {
        @Override
        public void onDisconnected(int errorCode) {
            // Only these four codes open the screen; any other code leaves reason null and is
            // ignored.
            String reason = errorCode == EMError.USER_LOGIN_ANOTHER_DEVICE ? Constant.ACCOUNT_CONFLICT
                    : errorCode == EMError.USER_REMOVED ? Constant.ACCOUNT_REMOVED
                    : errorCode == EMError.SERVER_SERVICE_RESTRICTED ? Constant.ACCOUNT_FORBIDDEN
                    : errorCode == EMError.USER_KICKED_BY_CHANGE_PASSWORD ? "pass_change" : null;
            if (reason != null && sMainActivity != null) {
                Context context = BaseApplication.getContext();
                // NEW_TASK is needed because the application context, not an activity, starts it.
                context.startActivity(new Intent(context, sMainActivity).putExtra(reason, true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    };

    public static ChatHelper getInstance() {
        return sInstance;
    }

    /**
     * The screen a tap on a message notification opens.
     */
    public static void register(Class<?> mainActivity) {
        sMainActivity = mainActivity;
    }

    /**
     * Starts the chat client; calling it again does no harm.
     */
    public void init(Context context) {
        EMClient.getInstance().init(context);
        EMClient.getInstance().chatManager().addMessageListener(mNotifier);
        EMClient.getInstance().addConnectionListener(mDisconnected);
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * The callback may be null.
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        // Cancels the message notification first, so none is left showing once the account is
        // logged out.
        notificationManager().cancel(NOTIFY_ID);
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }

    public ChatModel getModel() {
        return mModel;
    }

    public UserProfileManager getUserProfileManager() {
        return mUserProfileManager;
    }

    /**
     * The account whose conversation the chat screen shows, null when it shows none: its messages
     * are not notified.
     */
    public void setChatting(String username) {
        mChatting = username;
    }

    private void showNotification(EMMessage message) {
        Context context = BaseApplication.getContext();
        // Sound and vibration are or-ed into the defaults from the settings; with both off the
        // value is 0 and the notification makes neither sound nor vibration.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getFrom())
                .setContentText(message.getBody().getMessage())
                .setAutoCancel(true)
                .setDefaults((mModel.getSettingMsgSound() ? Notification.DEFAULT_SOUND : 0)
                        | (mModel.getSettingMsgVibrate() ? Notification.DEFAULT_VIBRATE : 0));
        if (sMainActivity != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for every
            // notification.
            builder.setContentIntent(PendingIntent.getActivity(context, 0,
                    new Intent(context, sMainActivity), PendingIntent.FLAG_UPDATE_CURRENT));
        }
        notificationManager().notify(NOTIFY_ID, builder.build());
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) BaseApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
