/*
 * Drives the new-password screen. On submit it reads both fields from the view, validates them,
 * hashes the password with SecurityUtil.getMD5 and sends it with the uid through the shared
 * UserApi; a successful reply shows a toast and closes the screen. The top bar's back button also
 * closes it.
 */
package com.nornevel.meterial.immodule.ui.findpassword;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.nornevel.meterial.immodule.ui.UserBasePresenter;
import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.SecurityUtil;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class FindPasswordPresenter extends UserBasePresenter<FindPasswordView> implements LayoutTop.OnLeftClickListener {
    private String userid;

    @Inject
    public FindPasswordPresenter(Activity context, UserStorage mUserStorage,
                                 RequestHelper mRequestHelper, OkHttpClient mOkHttpClient) {
        super(context, mUserStorage, mRequestHelper, mOkHttpClient);
    }

    @Override
    public void onLeftClick(View view) {
        getMvpView().activityFinish();
    }

    public void onClickForTvSubmit() {
        String password =  getMvpView().getPassword();
        String repassword = getMvpView().getRePassword();
        if(verifyValidity(password,repassword)) {
            // Only the MD5 hash reaches the server; the confirmation is compared in plain form and
            // is never sent.
            findPassword( getMvpView().getUid(),  SecurityUtil.getMD5(password));
        }
    }

    private void findPassword(String uid, String password) {
        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.isSuccess()) {
                    ToastUtil.toast("密码已修改");
                    getMvpView().activityFinish();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, true);
        mUserApi.findPassword(uid,password,subscriber);
    }

    /**
     * Checks run in order and stop at the first failure, so the user sees one toast: empty new
     * password, fewer than 6 characters, empty confirmation, then mismatch. Example: "abc12" fails
     * on length even when the confirmation matches; "abcdef" with "abcdeg" passes the first three
     * checks and fails on the mismatch.
     */
    private boolean verifyValidity(String password,String rePasswrod) {
        boolean isVerify = true;
        if(TextUtils.isEmpty(password)){
            ToastUtil.toast("新密码不能为空");
            isVerify = false;
        }else if(password.length() < 6){
            ToastUtil.toast("新密码长度不能小于6位");
            isVerify = false;
        }else if (TextUtils.isEmpty(rePasswrod)) {
            ToastUtil.toast("确认密码不能为空");
            isVerify = false;
        }else if (!password.equals(rePasswrod)) {
            ToastUtil.toast("两次输入的密码不一致");
            isVerify = false;
        }
        return isVerify;
    }
}
