/*
 * Runs the login flow. It validates the form, hashes the password and calls the account API. On
 * success it logs the Hyphenate chat client in with the returned account name and the same hashed
 * password; if a chat session is already open, it logs that out first and the logout callback
 * chains the login. Only after chat login succeeds is the user saved and success announced. A
 * weakly referenced Handler shows and hides a blocking progress dialog for all callbacks, and
 * recycler must run on teardown.
 */
package com.nornevel.meterial.immodule.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.nornevel.meterial.immodule.R;
import com.nornevel.meterial.immodule.ui.UserBasePresenter;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.bean.event.LoginSuccessEvent;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.db.User;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.DbUtils;
import com.nornevel.meterial.publiclibrary.utils.SecurityUtil;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.chenenyu.router.Router;
import com.elbevex.daltafen.chatlibrary.ChatHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class LoginPresenter extends UserBasePresenter<LoginView> {


    /**
     * Message codes for LoginHandler: DISMISS hides the progress dialog and SHOW opens it.
     */
    private static final int DISMISS = 0;
    private static final int SHOW = 1;
    private LoginEmCallBack mLoginEmCallBack;
    private LogoutEmCallBack mLogoutEmCallBack;
    private Dialog pd;
    /**
     * A Handler built without a looper delivers on the looper of the thread that constructs the
     * presenter, so callbacks post SHOW or DISMISS here instead of touching the dialog directly.
     */
    private LoginHandler mLoginHandler = new LoginHandler(new WeakReference<LoginPresenter>(this));

    @Inject
    public LoginPresenter(Activity context, UserStorage userStorage,
                          RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context,userStorage,requestHelper,okHttpClient);
    }


    public void onClickForCbSaveUser() {
        SettingPrefUtil.setRemenberLogin(context, getMvpView().getRemenberCheck());
    }


    /**
     * Example: a remembered login puts the stored hash into the field, the saved value starts with
     * that text, and so the hash is sent unchanged instead of being hashed a second time. A newly
     * typed password that the saved value does not start with is MD5-hashed. Nothing is sent if
     * validation fails.
     */
    public void onClickForTvLogin() {
        String user = getMvpView().getUserString();
        String password = getMvpView().getPasswordString();

        if (checkUserAndPassword(user, password)) {
            if(SettingPrefUtil.getSavePassword(context)!=null&&
                    SettingPrefUtil.getSavePassword(context).startsWith(password)){
                password = SettingPrefUtil.getSavePassword(context);
            }else {
                password = SecurityUtil.getMD5(password);
            }

            loginUser(user, password);
        }
    }

    /**
     * The dialog opens before the request. A request error dismisses it here, while on success it
     * stays up until the chat callbacks dismiss it.
     */
    public void loginUser(final String user, final String password) {
        mLoginHandler.sendEmptyMessage(SHOW);
            Subscriber s = getSubscriber(new SubscriberOnNextListener<User>() {
                @Override
                public void onNext(User user) {
                    // Here user is the response object, which shadows the parameter; its getUser
                    // value becomes the chat account name.
                    loginHxUser(user.getUser(),password,user,mUserStorage);
                }

                @Override
                public void onError(Throwable e) {
                    mLoginHandler.sendEmptyMessage(DISMISS);
                }
            }, false);

            mUserApi.loginUser(user, password, s);

    }


    /**
     * The login callback is built first in both branches, because the logout callback needs it to
     * start the login once logout finishes.
     */
    private void loginHxUser(String user,String password ,User u,UserStorage userStorage){
        mLoginEmCallBack = new LoginEmCallBack(getMvpView(),u,userStorage,
                mLoginHandler ,context,user,password);
        if (ChatHelper.getInstance().isLoggedIn()) {
            mLogoutEmCallBack = new LogoutEmCallBack(user,password,mLoginEmCallBack,mLoginHandler);
            ChatHelper.getInstance().logout(false, mLogoutEmCallBack);
        } else {
            EMClient.getInstance().login(user, password, mLoginEmCallBack);
        }
    }

    public void onClickForTvRegister() {
        Router.build("RegisterActivity")
                .anim(R.anim.fade_in, R.anim.fade_out)
                .go(context);
    }

    public void onClickForTvForget() {
        Router.build("ForgetActivity")
                .anim(R.anim.fade_in, R.anim.fade_out)
                .go(context);
    }

    /**
     * The checks run in order and stop at the first failure, which shows one toast: empty account,
     * empty password, account over 20 characters, password under 6. For example, a 21-character
     * account fails the third check even if the password is valid.
     */
    public boolean checkUserAndPassword(String user, String password) {
        boolean enable = true;
        if (TextUtils.isEmpty(user)) {
            ToastUtil.toast("账号不能为空");
            enable = false;
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.toast("密码不能为空");
            enable = false;
        } else if (user.length() > 20) {
            ToastUtil.toast("请输入正确的账号");
            enable = false;
        } else if (password.length() < 6){
            ToastUtil.toast("密码不能小于6位");
            enable = false;
        }
        return enable;
    }

    /**
     * The dialog is built once and reused. Its key listener consumes every key, back included, and
     * outside touches do not cancel it, so only disMiss closes it. The isShowing check keeps
     * repeated SHOW messages from showing it twice.
     */
    public void showPd(){
        if(pd==null){
            pd  = new Dialog(context, com.nornevel.meterial.publiclibrary.R.style.designdialog);
            View v = View.inflate(BaseApplication.getContext(),
                    com.nornevel.meterial.publiclibrary.R.layout.progress_dialog_view,null);
            pd.setContentView(v);
            pd.setCanceledOnTouchOutside(false);
            pd.setOnKeyListener( new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
        }
        if (!pd.isShowing()) {
            pd.show();
        }
    }

    public void disMiss(){
        if(pd!=null){pd.dismiss();}
    }

    /**
     * The chat client may still call either callback after teardown, so their references to the
     * view, context and handler are cleared, and pending SHOW and DISMISS messages are dropped.
     */
    public void recycler() {
        if (mLoginEmCallBack != null) {
            mLoginEmCallBack.recycler();
            mLoginEmCallBack = null;
        }

        if (mLogoutEmCallBack != null) {
            mLogoutEmCallBack.recycler();
            mLogoutEmCallBack = null;
        }

        if (mLoginHandler != null) {
            mLoginHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Static, so it holds no hidden presenter reference. All it needs is passed in, and after
     * recycler its null checks skip the view, handler and context.
     */
    private static class LoginEmCallBack implements EMCallBack {

        private LoginView mLoginView;
        private User mUser;
        private UserStorage mUserStorage;
        private LoginHandler mLoginHandler;
        private Context mContext;
        private String mPassword,mUserString;

        public LoginEmCallBack(LoginView loginView, User user, UserStorage userStorage,
                             LoginHandler loginHandler,Context context,String userString,String password) {
            this.mLoginView = loginView;
            this.mUser = user;
            this.mUserStorage = userStorage;
            this.mLoginHandler = loginHandler;
            this.mContext = context;
            this.mPassword = password;
            this.mUserString = userString;
        }

        /**
         * Reloads the chat caches and saves the user, then finishes the view and dismisses the
         * dialog. Success is announced both on EventBus and as a broadcast carrying the msg extra.
         */
        @Override
        public void onSuccess() {

            handleHxUser();
            handleUser();

            if (mLoginView != null) {
                mLoginView.activityFinish();
            }


            if (mLoginHandler != null) {
                mLoginHandler.sendEmptyMessage(DISMISS);
            }

            // 通知网络情况监听器登录成功
            Intent intent = new Intent();
            intent.putExtra("msg", "已登录");
            intent.setAction("com.nornevel.meterial.httpstatus");
            EventBus.getDefault().post(new LoginSuccessEvent());
            BaseApplication.getContext().sendBroadcast(intent);
        }

        private void handleHxUser() {
            // 需要重新加载本地缓存的用户数据
            EMClient.getInstance().groupManager().loadAllGroups();
            EMClient.getInstance().chatManager().loadAllConversations();
            ChatHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
        }

        private void handleUser() {
            // 保存登录的用户信息到数据库
            DbUtils.insertOrUpdateUser(mUser);

            // 保存登录的用户信息到缓存
            if(mUserStorage != null&&mUserStorage != null){
                mUserStorage.login(mUser);
            }



            // Preferences are written only while the view is still set. The values saved are the
            // chat account name and the hashed password, which remanberUserAndPassword later puts
            // back into the form.
            if (mUser != null&&mLoginView!=null) {

                SettingPrefUtil.setSaveUser(mContext, mUserString);
                SettingPrefUtil.setSavePassword(mContext, mPassword);
                SettingPrefUtil.setLoginLastTime(mContext, System.currentTimeMillis());
            }
        }

        @Override
        public void onProgress(int i, String s) {

        }

        /**
         * The chat error message is broadcast only while the device has a network connection;
         * offline, the dialog is just dismissed.
         */
        @Override
        public void onError(final int i, final String s) {
            if (mLoginHandler != null) {
                mLoginHandler.sendEmptyMessage(DISMISS);
            }
            if (mContext != null && EaseCommonUtils.isNetWorkConnected(mContext)) {
                Intent intent = new Intent();
                intent.putExtra("msg", s);
                intent.setAction("com.nornevel.meterial.httpstatus");
                BaseApplication.getContext().sendBroadcast(intent);
            }
        }

        public void recycler() {
            mLoginView = null;
            mUser = null;
            mUserStorage = null;
            mLoginHandler = null;
            mContext = null;
        }


    }

    /**
     * Used only when a chat session is already open. Its success runs the pending login with the
     * shared callback, and its failure ends the attempt like a login failure.
     */
    private static class LogoutEmCallBack implements EMCallBack {
        private String user,pass;
        private LoginEmCallBack loginEmCallBack;
        private LoginHandler loginHandler;
        public LogoutEmCallBack(String user,String pass,LoginEmCallBack loginEmCallBack,LoginHandler loginHandler) {
            this.user = user;
            this.pass = pass;
            this.loginEmCallBack = loginEmCallBack;
            this.loginHandler = loginHandler;
        }

        @Override
        public void onSuccess() {
            if (loginEmCallBack != null&&user!=null) {
                EMClient.getInstance().login(user, pass, loginEmCallBack);
            }
        }

        @Override
        public void onError(int i, final String s) {
            if (loginHandler != null) {
                loginHandler.sendEmptyMessage(DISMISS);
            }
            Intent intent = new Intent();
            intent.putExtra("msg", s);
            intent.setAction("com.nornevel.meterial.httpstatus");
            BaseApplication.getContext().sendBroadcast(intent);
        }

        @Override
        public void onProgress(int i, String s) {

        }

        public void recycler() {
            user = null;
            pass = null;
            loginEmCallBack = null;
            loginHandler = null;
        }
    }

    /**
     * Holds the presenter only weakly, so queued messages don't keep it alive; messages that
     * arrive after it is collected do nothing.
     */
    private static class LoginHandler extends Handler {

        private WeakReference<LoginPresenter> mLoginPresenter;

        public LoginHandler(WeakReference<LoginPresenter> loginPresenter) {
            this.mLoginPresenter = loginPresenter;
        }

        @Override
        public void handleMessage(Message msg) {

            if (mLoginPresenter != null && mLoginPresenter.get() != null) {
                if (msg.what == DISMISS) {
                   mLoginPresenter.get().disMiss();
                } else if (msg.what == SHOW) {
                    mLoginPresenter.get().showPd();
                }
            }
        }
    }
}
