/*
 * Runs the first password-recovery step: checks the phone number, requests a code through
 * mUserApi, keeps the returned code and user id, and on next compares the typed code with it
 * before routing to FindPasswordActivity with the uid. A Handler ticks a 60-second resend
 * countdown, keeping progress in the static sCodeTime and the close time in sHistoryTime so a
 * reopened screen resumes it in initTvCodeStatus. initTvCodeStatus must run after attachView and
 * before any code request, since it creates the handler that the request callback uses.
 */
package com.nornevel.meterial.immodule.ui.forget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.nornevel.meterial.immodule.R;
import com.nornevel.meterial.immodule.bean.ForgetCodeBean;
import com.nornevel.meterial.immodule.ui.UserBasePresenter;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.Router;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class ForgetPresenter extends UserBasePresenter<ForgetView> implements LayoutTop.OnLeftClickListener, TextWatcher {
    private ForgetHandler mForgetHandler;
    private static final int COUNTDOWN = 0;
    /**
     * Length of the resend lockout in seconds.
     */
    private static final int TOTALTIME = 60;
    /**
     * Wall-clock millis when the screen was last destroyed, set by recyler.
     */
    private static long sHistoryTime = 0;
    /**
     * Countdown seconds already elapsed, 0 when idle; static so it outlives this presenter and its
     * activity.
     */
    public  static int sCodeTime   = 0;

    /**
     * Code returned by the last request; onClickForTvNext compares the input with it, and recyler
     * clears it.
     */
    private String mResultCode;
    private String mUid;
    @Inject
    public ForgetPresenter(Activity context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);
    }

    @Override
    public void onLeftClick(View view) {
        getMvpView().activityFinish();
    }

    public void onClickForTvCode() {
        String string = getMvpView().getPhoneString();
        if (checkPhont(string)) {
            getForgetCode(string);
        }
    }

    private void getForgetCode(String string) {
        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<ForgetCodeBean>() {
            @Override
            public void onNext(ForgetCodeBean forgetCodeBean) {
                mResultCode = forgetCodeBean.getCode();
                mUid = forgetCodeBean.getUserid();
                ToastUtil.toast("已发送验证码");
                // With sCodeTime at 0 the first tick disables the button and shows 60 seconds.
                mForgetHandler.sendEmptyMessage(COUNTDOWN);
            }

            @Override
            public void onError(Throwable e) {

            }
        }, true);
        mUserApi.getForgetCode(string, subscriber);
    }

    /**
     * Only emptiness and a minimum of 11 characters are checked: a 10-character entry is rejected
     * with a toast, while any entry of 11 or more characters passes.
     */
    private boolean checkPhont(String phone) {
        boolean result = true;
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toast("请输入手机号码");
            result = false;
        } else if (phone.length() < 11) {
            ToastUtil.toast("请输入正确的手机号码");
            result = false;
        }

        return result;
    }

    public void onClickForTvNext() {
        String code =getMvpView().getCodeString();
        if (checkCode(code, mResultCode)) {
            // A matching code without a stored uid still stops here, since the next screen is
            // given the uid.
            if (TextUtils.isEmpty(mUid)) {
                ToastUtil.toast("数据异常");
            } else {
                Bundle bundle =new Bundle();
                bundle.putString("uid", mUid);
                Router.build("FindPasswordActivity")
                        .with(bundle)
                        .anim(R.anim.fade_in, R.anim.fade_out)
                        .go(context);
                // This screen finishes after starting the next one, so going back from there skips
                // this step.
                getMvpView().activityFinish();
            }
        }

    }

    /**
     * Checks run in order, so a missing requested code is reported before empty input; with
     * resultCode "4821", input "482" fails the length check and "4812" fails the equality check.
     */
    private boolean checkCode(String code, String resultCode) {
        boolean result = true;
        if (TextUtils.isEmpty(resultCode)) {
            ToastUtil.toast("请获取验证码");
            result = false;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.toast("验证码不能为空");
            result = false;
        } else if (code.length()<4 || !code.equals(resultCode)) {
            ToastUtil.toast("请输入正确的验证码");
            result = false;
        }

        return result;
    }

    public void initTvCodeStatus() {
        if (mForgetHandler == null) {
            mForgetHandler = new ForgetHandler(new WeakReference<>(getMvpView()), new WeakReference<>(context));
        }
        if (sCodeTime !=0) {
            long currentTime = System.currentTimeMillis();
            // resume a countdown left running when the screen was last closed
            int time = (int) (TOTALTIME - sCodeTime - (currentTime - sHistoryTime)/1000);
            if (time > 0) {
                sCodeTime = TOTALTIME - time;
                getMvpView().setTvCodeEnable(false);
                getMvpView().showCountDown(TOTALTIME - sCodeTime);
                // This immediate tick shows the same 25 again, then the countdown continues once a
                // second.
                mForgetHandler.sendEmptyMessage(COUNTDOWN);
            } else {
                sCodeTime = 0;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            getMvpView().setVisiableClear(false);
        } else {
            getMvpView().setVisiableClear(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void onClickForIvClear() {
        getMvpView().clearPhone();
    }

    /**
     * Holds the view and context only through weak references, so a tick that arrives after the
     * view is collected is dropped.
     */
    private static class ForgetHandler extends Handler {

        private WeakReference<ForgetView> forgetView;
        private WeakReference<Context> context;

        public ForgetHandler(WeakReference<ForgetView> forgetView, WeakReference<Context> context) {
            this.forgetView = forgetView;
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            // Each tick either ends the lockout or shows the remainder and queues the next one; at
            // sCodeTime 59 it shows 1 and steps to 60, and the tick a second later re-enables the
            // button and resets to 0.
            if (msg.what == COUNTDOWN && forgetView != null && forgetView.get() != null) {
                if (sCodeTime == TOTALTIME) {
                    forgetView.get().setTvCodeEnable(true);
                    forgetView.get().showNormalCode();
                    sCodeTime = 0;
                } else {
                    forgetView.get().setTvCodeEnable(false);
                    forgetView.get().showCountDown(TOTALTIME - sCodeTime);
                    sCodeTime++;
                    sendEmptyMessageDelayed(COUNTDOWN, 1000);
                }
            }

        }
    }

    /**
     * Called from onDestroy: removes queued ticks so no countdown runs while the screen is closed,
     * stamps the close time for initTvCodeStatus, and forgets the code so a new screen must
     * request one; sCodeTime keeps its value.
     */
    public void recyler() {
        mForgetHandler.removeCallbacksAndMessages(null);
        sHistoryTime = System.currentTimeMillis();
        mResultCode = null;
    }
}
