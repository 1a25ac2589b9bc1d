/*
 * Registers an alias and a single tag with JPush from intents carrying "alias" and "tag" extras.
 * onHandleIntent drops the request if either extra is empty, lazily builds a JpushHandler on the
 * main looper, checks the alias against the allowed character set, then posts a message that makes
 * the handler call setAliasAndTags. The result comes back to mTagsCallback: on code 0 it records
 * in settings whether an alias is set, with the literal text "null" counting as not set, and
 * clears pending messages; on code 6002 it reposts the request after DELAY. The handler is created
 * once, so later intents reuse the alias and tag it was built with.
 */
package com.nornevel.meterial.publiclibrary.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description:极光推送相关服务
 */
public class JpushConfigService extends IntentService {

    /**
     * The only message code JpushHandler handles.
     */
    public final static int MSG_SET_ALIAS_TAG = 0;
    /**
     * 延迟的时间
     */
    public static final int DELAY = 60 * 1000;
    /**
     * An alias equal to this literal text is saved as "not set" when registration succeeds.
     */
    public static final String EMPTY = "null";
    public static final String ALL = "t";
    private JpushHandler mjPushHandler;


    public JpushConfigService() {
        super("JpushConfigService");
    }

    public JpushConfigService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String alias = intent.getStringExtra("alias");
        String tag = intent.getStringExtra("tag");
        // Runs on the IntentService worker thread; the actual JPush call is handed to the
        // main-looper handler.
        jushInit(alias, tag);
    }

    //极光tag和alias的设置值
    private void jPushConfig(String mAlias, String tag) {
        if (TextUtils.isEmpty(mAlias)) {
            ToastUtil.toast("alias不能为空");
            return;
        }
        // Only the alias is validated here; the tag goes to JPush unchecked.
        if (!isValidTagAndAlias(mAlias)) {
            ToastUtil.toast("alias不符合规则");
            return;
        }
        mjPushHandler.sendEmptyMessage(MSG_SET_ALIAS_TAG);
    }


    /*异步初始化*/
    private void jushInit(String alias, String tag) {

        // Both values are required, so an intent missing either one does nothing, not even a
        // toast.
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(tag)) {
            return;
        }

        if (mjPushHandler == null) {
            // Holds the application context weakly, along with this service's callback, so retries
            // can continue after onHandleIntent returns.
            mjPushHandler = new JpushHandler(new WeakReference<Context>(getApplicationContext()), alias, tag, mTagsCallback);
        }
        jPushConfig(alias, tag);
    }

    /*tag 和 alias 只允许中文汉字、数字、英文字母以及 _ ! @ # $ & * + = . | ￥ ¥ 这些字符*/

    public boolean isValidTagAndAlias(String s) {
        // The whole string must be one or more allowed characters: Chinese characters, digits,
        // ASCII letters and the listed symbols; "user_1" matches, "user 1" fails on the space, and
        // "" fails because + needs at least one character.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|￥¥]+$");
        Matcher m = p.matcher(s);
        return m.matches();
    }



    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                // Success: the stored flag is false for the "null" alias and true otherwise.
                case 0:
                    if (alias.equals(EMPTY)) {
                        SettingPrefUtil.setJpushInitAliasAndTag(getApplicationContext(), false);
                    } else {
                        SettingPrefUtil.setJpushInitAliasAndTag(getApplicationContext(), true);
                    }

                    Log.e("TAG", "重置了别名:" + alias);
                    // Removing every message cancels any retry still queued from an earlier 6002
                    // result.
                    mjPushHandler.removeCallbacksAndMessages(null);
                    break;

                case 6002:
                    // Retries the same alias and tag after 60 000 ms; a retry that again returns
                    // 6002 schedules another retry.
                    mjPushHandler.sendEmptyMessageDelayed(MSG_SET_ALIAS_TAG, DELAY);
                    break;
            }
        }
    };


    /**
     * Static so it keeps no implicit reference to the service; everything it needs is passed in.
     */
    public static
    class JpushHandler extends Handler {

        private String alias;
        private String tag;
        private WeakReference<Context> context;
        private TagAliasCallback tagsCallback;

        public JpushHandler(WeakReference<Context> context, String alias, String tag, TagAliasCallback callback) {
            // Bound to the main looper because the IntentService worker looper stops once its work
            // is done, and a delayed retry needs a looper that keeps running.
            super(Looper.getMainLooper());
            this.alias = alias;
            this.tag = tag;
            this.tagsCallback = callback;
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {//设置别名
                case MSG_SET_ALIAS_TAG:
                    // JPush takes a set of tags; this service always sends a set holding exactly
                    // one tag.
                    Set<String> set = new HashSet<>();
                    set.add(tag);
                    try {
                        // context.get() can return null if the context has been collected; the
                        // result arrives asynchronously in tagsCallback.
                        JPushInterface.setAliasAndTags(context.get(), alias, set, tagsCallback);
                    } catch (Exception e) {
                    }
                    break;

            }
        }
    }

}
