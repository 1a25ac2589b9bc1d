/*
 * Keeps the signed-in user in memory and writes its id to preferences through SettingPrefUtil. A
 * user counts as logged in only while the held user's id and the stored id agree. login and logout
 * also start services: push configuration receives an alias and a tag, and logout sends a close
 * action to MessageService. Reads of the token, the uid and the new-message flag are gated on
 * isLogin.
 */
package com.nornevel.meterial.publiclibrary.components.storage;

import android.content.Context;
import android.content.Intent;

import com.nornevel.meterial.publiclibrary.db.User;
import com.nornevel.meterial.publiclibrary.service.JpushConfigService;
import com.nornevel.meterial.publiclibrary.service.MessageService;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;

public class UserStorage {

    private User user;
    private String cookie;
    private boolean isNewMessage;
    private String token;
    private Context mContext;

    public UserStorage(Context mContext) {
        this.mContext = mContext;
    }

    public User getUser() {
        return user;
    }

    /**
     * Expects a non-null user. Storing its id is what makes isLogin true; push config then gets
     * the user name as alias and the identity as tag.
     */
    public void login(User user) {
        this.user = user;
        SettingPrefUtil.setLoginUid(mContext, user.getUserid());
        startJpushConfig(user.getUser(), user.getIdentity());
    }

    private void startJpushConfig(String alias, String tag) {
        Intent intent = new Intent(mContext, JpushConfigService.class);
        intent.putExtra("alias", alias);
        intent.putExtra("tag", tag);
        mContext.startService(intent);
    }

    /**
     * Expects a user to be held, because its id is read first. The stored uid is cleared only if
     * it still equals this user's id.
     */
    public void logout() {
        if (user.getUserid().equals(SettingPrefUtil.getLoginUid(mContext))) {
            SettingPrefUtil.setLoginUid(mContext, "");
        }
        user = null;
        cookie = "";
        token = "";
        Intent intent = new Intent(mContext, MessageService.class);
        intent.setAction("com.nornevel.meterial.ACTION_CLOSE");
        mContext.startService(intent);
        startJpushConfig("null", "t");
    }

    public boolean isLogin() {
        // Example: held user id "7" with stored uid "" after another logout gives false.
        return user != null && SettingPrefUtil.getLoginUid(mContext).equals(user.getUserid());
    }

    public String getToken() {
        if (!isLogin()) return null;
        return token;
    }

    public String getUid() {
        if (!isLogin()) return "";
        return user.getUserid();
    }

    public boolean getNewMessage() {
        return isLogin() ? isNewMessage : false;
    }

    public void setNewMessage(boolean b) {
        if (isLogin()) {
            isNewMessage = b;
        }

    }

    public void setToken(String token) {
        this.token = token;
    }
}
