/*
 * Runs three payment password requests through mUserApi, each keyed by the stored uid: one asks
 * whether a password exists, one changes it from an old hash to a new hash, and one sets it the
 * first time. Every request wraps a SubscriberOnNextListener in getSubscriber. The change and set
 * paths show a loading indicator before sending and hide it in both callbacks. They then finish
 * the view on success or toast the outcome.
 */
package com.nornevel.meterial.minemoudle.ui.payPass;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.bean.PaypassBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class SetPayPassPresenter extends MineModulePresenter<SetPayPassView> {
    /**
     * Holds the last answer from getPayPass, and onNext writes it before passing it to isSetpass.
     */
    private boolean isSetPass;



    public SetPayPassPresenter(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context context) {
        super(requestHelper, userStorage, okHttpClient, context);

    }

    /**
     * 获取是否设置过支付密码
     */
    void getPayPass() {

        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<PaypassBean>() {
            @Override
            public void onNext(PaypassBean paypassBean) {

                // Only the exact string "1" counts as set, and any other value puts the screen in
                // set mode.
                if (paypassBean.getIspaypass().equals("1")) {
                    isSetPass = true;
                } else {
                    isSetPass = false;
                }
                getMvpView().isSetpass(isSetPass);
            }

            @Override
            public void onError(Throwable e) {
                // The error view's retry listener calls getPayPass again, so each tap starts a new
                // request.
                getMvpView().showError(e.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getPayPass();
                    }
                });
            }
        }, true);
        mUserApi.isSetPayPass(mUserStorage.getUid(), subscriber);
    }

    /**
     * 修改支付密码
     */
    void ChagePayPass(String oldpass, String newpass) {
        // Both callbacks begin with hideLoading, because this indicator must be cleared on success
        // and on failure alike.
        getMvpView().showLoading("加载中");
        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean paypassBean) {
                getMvpView().hideLoading();
                if (paypassBean.isSuccess()) {
                    ToastUtil.toast("修改成功");
                    getMvpView().activityFinish();
                } else {
                    // Any non-success reply is reported as a wrong old password.
                    ToastUtil.toast("请确认原支付密码是否正确");
                }
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().hideLoading();
                // Prefixing "" turns a null message into the text "null" instead of failing.
                ToastUtil.toast("" + e.getMessage());
            }
        }, false);
        mUserApi.chagePayss(mUserStorage.getUid(),oldpass ,newpass, subscriber);
    }


    void setPayPass(String pass) {
        getMvpView().showLoading("加载中");
        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean paypassBean) {
                getMvpView().hideLoading();
                if (paypassBean.isSuccess()) {
                    ToastUtil.toast("保存成功");
                    getMvpView().activityFinish();
                } else {
                    ToastUtil.toast("保存失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().hideLoading();
                ToastUtil.toast("" + e.getMessage());
            }
        }, false);
        mUserApi.setpass(mUserStorage.getUid(), pass, subscriber);
    }

}
