/*
 * Sends the two pay-password requests for the forgot-password screen through mUserApi, both keyed
 * by the uid in mUserStorage. Each call shows a loading indicator and hides it in either the
 * success callback or the error callback. A successful code request starts the view's countdown on
 * its code button, and a successful reset finishes the screen. Errors only show the exception
 * message as a toast.
 */
package com.nornevel.meterial.minemoudle.ui.passforgetpass;

import android.content.Context;

import com.nornevel.meterial.minemoudle.bean.CodeBean;
import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class ForGetPayPassworldPresenter extends MineModulePresenter<ForGetPayPassworldView> {
    @Inject
    public ForGetPayPassworldPresenter(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context context) {
        super(requestHelper, userStorage, okHttpClient, context);
    }



    /**
     * Takes no arguments because the server identifies the user by the stored uid alone.
     */
    void sendCode() {
        getMvpView().showLoading("加载中");
        Subscriber s = getSubscriber(new SubscriberOnNextListener<CodeBean>() {
            @Override
            public void onNext(CodeBean codeBean) {
                getMvpView().hideLoading();
                ToastUtil.toast("发送成功");
                // The countdown starts only if the view's timer exists. The button is reassigned
                // before runTime so the count is shown on the current code button, and the button
                // is then unselected.
                if (getMvpView().getDaojiShi() != null) {
                    getMvpView().getDaojiShi().setShowButton(getMvpView().getTv_yzm());
                    getMvpView().getDaojiShi().runTime();
                    getMvpView().getTv_yzm().setSelected(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().hideLoading();
                // Appending an empty string turns a null message into the text "null" instead of
                // passing null to the toast.
                ToastUtil.toast(e.getMessage() + "");
            }
        }, false);
        mUserApi.sendCode(mUserStorage.getUid(),s);
    }


    /**
     * dbcode is the trimmed verification code and newpassword is already the MD5 hash made by the
     * activity. On success the loading indicator is hidden and the screen is closed.
     */
    void setPassPass(String dbcode,String newpassword) {
        getMvpView().showLoading("加载中");
        Subscriber s = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean paypassBean) {
                getMvpView().hideLoading();
                ToastUtil.toast("保存成功");
                getMvpView().activityFinish();
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().hideLoading();
                ToastUtil.toast(e.getMessage() + "");
            }
        }, false);
        mUserApi.setNewpass(mUserStorage.getUid(),dbcode,newpassword,s);
    }

}
