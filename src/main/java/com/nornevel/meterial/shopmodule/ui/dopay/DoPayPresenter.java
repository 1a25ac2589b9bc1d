/*
 * Runs the payment screen for a shop order. The view reports which payment method is selected
 * (AMOUNT, BANK or PLATFORM), and a pay tap first validates that choice, then starts the matching
 * server request through mShopApi. A balance payment compares the stored balance with the order
 * total, then asks the server whether a payment password is set before the password popup is
 * shown. The BANK route requests a WeiPaySignBean and passes it to the view. After a successful
 * balance payment the new balance is saved, order-refresh events are posted on EventBus, and the
 * next screen depends on the view's getFlag().
 */
package com.nornevel.meterial.shopmodule.ui.dopay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.bean.PaypassBean;
import com.nornevel.meterial.publiclibrary.bean.WeiPaySignBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.AlertDialogUtils;
import com.nornevel.meterial.publiclibrary.utils.DbUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.PayResultBean;
import com.nornevel.meterial.shopmodule.bean.event.OrderAllRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderDetailsFinishEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderStatusPayEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitCommentRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitPayFinishEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitPayRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.WaitPostRefreshEvent;
import com.nornevel.meterial.shopmodule.ui.ShopBasePresenter;
import com.chenenyu.router.Router;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class DoPayPresenter extends ShopBasePresenter<DoPayView> implements LayoutTop.OnLeftClickListener, DialogInterface.OnClickListener {

    /**
     * Set from the server's ispaypass answer in getHavePayPass: true only when that answer is "1".
     */
    private boolean isSetPass = false;
    /**
     * The selected payment method, one of AMOUNT, BANK or PLATFORM. It starts at 1, so BANK is
     * selected before any row is tapped.
     */
    private int mFlag = 1;
    /**
     * Compared with the view's getFlag() in onLeftClick and paySuccess to decide whether to show
     * an alert, open a new screen or just finish.
     */
    public static final int STARTNEWACTIVITY = 100;
    public static final int FINISH = 200;
    /**
     * The three values mFlag can take, and the value passed to refreshUI.
     */
    public static final int AMOUNT = 0;
    public static final int BANK = 1;
    public static final int PLATFORM = 2;

    @Inject
    public DoPayPresenter(Activity context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);
    }

    public void onClickForLlAmount() {

        doChecked(AMOUNT);

    }

    /**
     * Refreshes the view only when the selection actually changes. Because mFlag starts as BANK, a
     * first tap on the bank row does nothing.
     */
    private void doChecked(int otherFlag) {
        if (mFlag != otherFlag) {
            mFlag = otherFlag;
            getMvpView().refreshUI(mFlag);
        }
    }

    public void onClickForLlBank() {

        doChecked(BANK);

    }

    public void onClickForLlPlatform() {

        doChecked(PLATFORM);

    }

    /**
     * Only AMOUNT and BANK start a request. PLATFORM passes validation but triggers nothing here.
     * For BANK, payLocalRepair == 1 selects the repair signing endpoint instead of the normal one.
     */
    public void onClickForTvPay(int payLocalRepair) {

        if (vertityValidity(mFlag)) {
            if (mFlag == AMOUNT) {
                getHavePayPass(payLocalRepair);
            } else if (mFlag == BANK) {

                if (payLocalRepair == 1) {

                    getWeiPayRepairSignId(mUserStorage.getUid(), getMvpView().getSn());

                } else {


                    getWeiPaySignId(mUserStorage.getUid(), getMvpView().getSn());
                }
            }
        }

    }

    public void payLocal(String userid, String sn, String pass) {

        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<PayResultBean>() {
            @Override
            public void onNext(PayResultBean payResultBean) {

                // An empty amount or "-1" counts as a failed payment, so the method returns before
                // the balance is overwritten and before paySuccess runs.
                if (TextUtils.isEmpty(payResultBean.getAmount()) || payResultBean.getAmount().equals("-1")) {
                    onError(null);
                    return;
                }

                // The returned amount is the new balance. It is set on the in-memory user and then
                // written to the database, so both hold the same value.
                mUserStorage.getUser().setAmount(payResultBean.getAmount());

                DbUtils.insertOrUpdateUser(mUserStorage.getUser());

                ToastUtil.toast("已支付");

                paySuccess();
            }


            @Override
            public void onError(Throwable e) {


            }
        }, false);

        mShopApi.payLocal(userid, sn, pass, subscriber);

    }

    /**
     * Works like payLocal but for repair orders, and stores whatever amount the server returns
     * without the empty or "-1" check.
     */
    public void payLocalRepair(String userid, String sn, String pass) {

        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<PayResultBean>() {
            @Override
            public void onNext(PayResultBean payResultBean) {

                mUserStorage.getUser().setAmount(payResultBean.getAmount());

                DbUtils.insertOrUpdateUser(mUserStorage.getUser());

                ToastUtil.toast("已支付");

                paySuccess();
            }


            @Override
            public void onError(Throwable e) {


            }
        }, false);

        mShopApi.payLocalRepair(userid, sn, pass, subscriber);

    }


    /**
     * On success the signing bean goes straight to the view. On failure the exception message is
     * shown as a toast.
     */
    private void getWeiPaySignId(String userid, String sn) {

        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<WeiPaySignBean>() {
            @Override
            public void onNext(WeiPaySignBean payResultBean) {

                getMvpView().getWeiSignId(payResultBean);
            }

            @Override
            public void onError(Throwable e) {

                ToastUtil.toast(e.getMessage());
            }
        }, true);

        mShopApi.payWeising(userid, sn, subscriber);
    }

    /**
     * Mirrors getWeiPaySignId but calls the repair-order signing endpoint, which is chosen when
     * the view's payLocalRepair is 1.
     */
    private void getWeiPayRepairSignId(String userid, String sn) {

        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<WeiPaySignBean>() {
            @Override
            public void onNext(WeiPaySignBean payResultBean) {

                getMvpView().getWeiSignId(payResultBean);
            }

            @Override
            public void onError(Throwable e) {

                ToastUtil.toast(e.getMessage());
            }
        }, true);

        mShopApi.payWeiSingSignId(userid, sn, subscriber);
    }


    private void postOrderWaitPayFinishEvent() {

        OrderWaitPayFinishEvent messageEvent = new OrderWaitPayFinishEvent();

        EventBus.getDefault().post(messageEvent);
    }

    private void postOrderDetailsFinishEvent() {

        OrderDetailsFinishEvent messageEvent = new OrderDetailsFinishEvent();

        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Opens the order list with type "0", animated, using the presenter's activity context.
     */
    private void startOrderStatusActivity() {

        Bundle bundle = new Bundle();

        bundle.putString("type", "0");

        Router.build("OrderStatusActivity").anim(R.anim.fade_in, R.anim.fade_out).with(bundle).go(context);
    }

    /**
     * The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to start the
     * screen. The current screen is then finished so the user does not return to the payment page.
     */
    public void startOrderDetailsActivity() {

        Bundle bundle = new Bundle();

        bundle.putString("snlist", getMvpView().getSn());

        Router.build("OrderDetailsActivity").anim(R.anim.fade_in, R.anim.fade_out).with(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).go(BaseApplication.getContext());

        getMvpView().activityFinish();
    }

    private void postOrderStatusPayEvent(int position) {

        OrderStatusPayEvent messageEvent = new OrderStatusPayEvent();
        messageEvent.position = position;
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Only AMOUNT is actually checked. For example, a balance of "50.00" against a total of "80"
     * gives 50 < 80, so a toast and a recharge dialog appear and false is returned. Any other
     * method returns true.
     */
    private boolean vertityValidity(int flag) {

        boolean enable = false;

        if (flag == AMOUNT) {

            // An empty balance or total is treated the same as too little balance, which also
            // keeps Float.parseFloat away from empty strings.
            if (TextUtils.isEmpty(mUserStorage.getUser().getAmount()) || TextUtils.isEmpty(getMvpView().getTotal())) {

                ToastUtil.toast("余额不够支付这笔金额，请选择其他支付方式");

                return enable;
            }

            float amount = Float.parseFloat(mUserStorage.getUser().getAmount());
            float total = Float.parseFloat(getMvpView().getTotal());

            if (amount >= total) {

                enable = true;

            } else {

                ToastUtil.toast("余额不够支付这笔金额，请选择其他支付方式");

                // Cancel has no listener. Confirm opens RechargeActivity.
                AlertDialogUtils.show(context, "提示", "余额不足，是否前去充值?", "取消", null, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Router.build("RechargeActivity").anim(R.anim.fade_in, R.anim.fade_out).go(context);
                    }
                });

            }
        } else {

            enable = true;
        }

        return enable;
    }


    /**
     * Back arrow: STARTNEWACTIVITY asks the view to show an alert, FINISH closes the screen, and
     * any other flag does nothing.
     */
    @Override
    public void onLeftClick(View v) {

        int flag = getMvpView().getFlag();

        if (flag == STARTNEWACTIVITY) {

            getMvpView().showAlert();

        } else if (flag == FINISH) {

            getMvpView().activityFinish();
        }

    }

    /**
     * Whichever button is pressed (the which argument is ignored), the dialog is dismissed and the
     * screen is finished.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        getMvpView().activityFinish();

    }

    private void startOrderWaitPayActivity(String sn) {

        Bundle bundle = new Bundle();

        bundle.putString("snlist", sn);

        Router.build("OrderWaitPayActivity").anim(R.anim.fade_in, R.anim.fade_out).with(bundle).go(context);
    }

    /**
     * Shows a loading indicator, then asks whether the user has a payment password. Loading is
     * hidden on both success and error.
     */
    void getHavePayPass(int payLocalRepair) {

        getMvpView().showLoading("加载中");

        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<PaypassBean>() {
            @Override
            public void onNext(PaypassBean paypassBean) {

                getMvpView().hideLoading();

                if (paypassBean.getIspaypass().equals("1")) {

                    isSetPass = true;

                } else {

                    isSetPass = false;

                    // With no password set, the user is sent to SetPayPassActivity along with the
                    // current login state.
                    Router.build("SetPayPassActivity").with("isLogin", mUserStorage.isLogin()).anim(R.anim.fade_in, R.anim.fade_out).go(context);

                }

                // The password popup is requested in both branches, with a null window, so the
                // view decides what to show.
                getMvpView().showRightTopPopwindow(null);

            }

            @Override
            public void onError(Throwable e) {

                getMvpView().hideLoading();

                ToastUtil.toast(e.getMessage());
            }
        }, false);

        mShopApi.isSetPayPass(mUserStorage.getUid(), subscriber);

    }

    /**
     * Both branches post the same four refresh events. A repair payment (getPayLocalRepair() == 1)
     * also posts OrderDetailsFinishEvent first and does not navigate. A normal payment navigates
     * by getFlag(): STARTNEWACTIVITY reopens order details, FINISH opens the order list, and any
     * other value only refreshes.
     */
    public void paySuccess() {

        if (getMvpView().getPayLocalRepair() == 1) {//判断是否是点击的修补材料支付的

            postOrderDetailsFinishEvent();

            EventBus.getDefault().post(new OrderAllRefreshEvent());//刷新订单页面所有状态
            EventBus.getDefault().post(new OrderWaitPayRefreshEvent());
            EventBus.getDefault().post(new WaitPostRefreshEvent());//刷新订单页面待发货
            EventBus.getDefault().post(new OrderWaitCommentRefreshEvent());

        } else {

            EventBus.getDefault().post(new OrderAllRefreshEvent());//刷新订单页面所有状态
            EventBus.getDefault().post(new OrderWaitPayRefreshEvent());
            EventBus.getDefault().post(new WaitPostRefreshEvent());//刷新订单页面待发货
            EventBus.getDefault().post(new OrderWaitCommentRefreshEvent());

            // OrderDetailsFinishEvent is posted before navigating, so subscribers can close an
            // existing details screen before a new one opens.
            if (getMvpView().getFlag() == STARTNEWACTIVITY) {

                postOrderDetailsFinishEvent();

                startOrderDetailsActivity();

            } else if (getMvpView().getFlag() == FINISH) {

                postOrderDetailsFinishEvent();

                startOrderStatusActivity();

            }

        }
    }

}
