/*
 * Handles the password change screen's actions. A left click in the title bar closes the screen.
 * onClickForLlChangePass validates the new password, MD5-hashes both passwords and sends them with
 * the numeric user id through mUserApi.modPass. The reply toasts the outcome, and on success it
 * saves the new hash to settings and finishes the view.
 */
package com.nornevel.meterial.minemoudle.ui.password;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.SecurityUtil;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class PasswordSetPresenter extends MineModulePresenter<PasswordSetView> implements LayoutTop.OnLeftClickListener, LayoutTop.OnRightClickListener, View.OnClickListener {


    @Inject
    public PasswordSetPresenter(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context context) {
        super(requestHelper, userStorage, okHttpClient, context);
    }

    @Override
    public void onLeftClick(View v) {
        getMvpView().activityFinish();
    }

    @Override
    public void onRightClick(View v) {

    }

    /**
     * Checks run in order: first the length of newPass, then whether it equals ConfirPass, and
     * oldPass gets no check. For example, "abc123" (6 characters) passes the length rule and
     * "abcdefghij" (10) is rejected.
     */
    public void onClickForLlChangePass(final String userid, final String oldPass, final String newPass, String ConfirPass) {
        if (newPass.length() < 6 || newPass.length() >= 10) {
            ToastUtil.toast("密码长度不正确，应大于等于6位且小于10位");
            return;
        }
        if (newPass.equals(ConfirPass)) {
            final String MD_newPass = SecurityUtil.getMD5(newPass);
            String MD_oldPass = SecurityUtil.getMD5(oldPass);
            // Integer.valueOf throws NumberFormatException if the uid is not a decimal integer,
            // and that happens before any request is sent.
            mUserApi.modPass(Integer.valueOf(userid),
                    MD_oldPass,
                    MD_newPass,
                    getSubscriber(new SubscriberOnNextListener<BaseBean>() {
                        @Override
                        public void onNext(BaseBean mBaseBean) {
                            if (mBaseBean.isSuccess()) {
                                ToastUtil.toast("密码修改成功");
                                // The stored setting receives the MD5 hash, not the plain text.
                                SettingPrefUtil.setSavePassword(context, MD_newPass);
                                getMvpView().activityFinish();
                            } else {
                                ToastUtil.toast("修改失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }, false)
            );


        } else {
            ToastUtil.toast("两次密码不同，请重新输入");
        }
    }
}
