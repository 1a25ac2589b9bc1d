/*
 * Presenter for the recharge screen. As a TextWatcher it keeps the typed amount a valid decimal.
 * It also runs the order flow: goPay checks the amount, getsign fetches an order number, and wxSn
 * exchanges it for WeChat signing data, which reaches the view through getWeiSignId. All of these
 * use getMvpView, so the view must stay attached until the responses arrive.
 */
package com.nornevel.meterial.ui.recharge;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.nornevel.meterial.homemodule.api.HomeApi;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.bean.SnBean;
import com.nornevel.meterial.publiclibrary.bean.WeiPaySignBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.ui.BasePresenter;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class RechargePresenter extends BasePresenter<RechargeView> implements TextWatcher {
    HomeApi mHomeApi;
    UserStorage userStorage;
    @Inject
    public RechargePresenter(Context context, UserStorage userStorage, RequestHelper requestHelper,OkHttpClient okHttpClient) {
        super(context);
        // The HomeApi instance is obtained from the injected helper, storage and client plus the
        // application context.
        this.mHomeApi=HomeApi.getInstance(requestHelper,userStorage,okHttpClient, BaseApplication.getContext());
        this.userStorage=userStorage;
    }

    public void inputMoneysize(String size){
        if(size.isEmpty())
        ToastUtil.toast("请输入金额");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 判断小数点后只能输入两位
                    if (s.toString().contains(".")) {
                        // For "12.345" the point is at index 2, and 6 - 1 - 2 = 3 exceeds 2, so
                        // the text becomes subSequence(0, 5) = "12.34" with the cursor at the end.
                        // setText fires this watcher again, and the shorter text then passes.
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            getMvpView().getEdText().setText(s);
                            getMvpView().getEdText().setSelection(s.length());
                        }
                    }
                    // 如果只输入了小数点，前面补0
                    if (s.toString().trim().substring(0).equals(".")) {
                        // A lone "." becomes "0.", with the cursor placed after the point at index
                        // 2.
                        s = "0" + s;
                        getMvpView().getEdText().setText(s);
                        getMvpView().getEdText().setSelection(2);
                    }

                    // 如果第一个数字为0，第二个不为点，就不允许输入
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        // A leading zero must be followed by a point: "05" is cut back to "0" with
                        // the cursor at 1, while "0.5" is kept.
                        if (!s.toString().substring(1, 2).equals(".")) {
                            getMvpView().getEdText().setText(s.subSequence(0, 1));
                            getMvpView().getEdText().setSelection(1);
                            return;
                        }
                    }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public void goPay(){
        String size=getMvpView().getEdText().getText().toString();
        // The empty check comes first, so Float.valueOf never sees an empty string. An input of
        // "0" shows the toast, while "12.5" starts the order request.
        if(size.isEmpty() ||Float.valueOf(size)<=0){
            ToastUtil.toast("充值金额不能小于0");
        }else {
            getsign();
        }

    }
    public void getsign(){
        getMvpView().showLoading("获取订单中");
        Subscriber s=getSubscriber(new SubscriberOnNextListener<SnBean>() {
            @Override
            public void onNext(SnBean homeBean) {
                // The loading indicator is hidden after wxSn has sent the second request; the
                // error path hides it too.
                wxSn(homeBean.getSn());
                getMvpView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().hideLoading();
                ToastUtil.toast(e.getMessage());
            }
        },false);
        // Sends the user id and the raw amount text; the order number arrives in the subscriber
        // above.
        mHomeApi.getWxPaySn(userStorage.getUid(),getMvpView().getEdText().getText().toString(),s);
    }
    public void wxSn(String sn){
        Subscriber su=getSubscriber(new SubscriberOnNextListener<WeiPaySignBean>() {
            @Override
            public void onNext(WeiPaySignBean homeBean) {
                getMvpView().getWeiSignId(homeBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toast(e.getMessage());
            }
        },false);
        // No loading indicator is shown for this second request, and a failure only shows a toast.
        mHomeApi.getWxPay(userStorage.getUid(),sn,su);
    }
    
}
