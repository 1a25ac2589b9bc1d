/*
 * Reads and writes three booleans in one private prefs file, fetched again from the application
 * context on every call. Each getter returns true for a key never written. The setters save with
 * apply, so the disk write happens in the background, while later reads in this process already
 * see the new value.
 */
package com.elbevex.daltafen.chatlibrary;

import android.content.Context;
import android.content.SharedPreferences;

import com.nornevel.meterial.publiclibrary.application.BaseApplication;

/**
 * The chat settings the user sets: whether a new message is notified, and with sound and
 * vibration. All are on until turned off; they are kept in prefs.
 */
public class ChatModel {
    private static final String NOTIFICATION = "msg_notification";
    private static final String SOUND = "msg_sound";
    private static final String VIBRATE = "msg_vibrate";

    public boolean getSettingMsgNotification() {
        return prefs().getBoolean(NOTIFICATION, true);
    }

    public void setSettingMsgNotification(boolean on) {
        prefs().edit().putBoolean(NOTIFICATION, on).apply();
    }

    public boolean getSettingMsgSound() {
        return prefs().getBoolean(SOUND, true);
    }

    public void setSettingMsgSound(boolean on) {
        prefs().edit().putBoolean(SOUND, on).apply();
    }

    public boolean getSettingMsgVibrate() {
        return prefs().getBoolean(VIBRATE, true);
    }

    public void setSettingMsgVibrate(boolean on) {
        prefs().edit().putBoolean(VIBRATE, on).apply();
    }

    private SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences("chat_settings", Context.MODE_PRIVATE);
    }
}
