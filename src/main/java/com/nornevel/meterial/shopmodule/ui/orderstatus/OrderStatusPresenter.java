/*
 * Presenter for an order-status screen built on a ViewPager of order lists. It calls the shop API
 * to cancel, re-create, confirm, remind and refund orders, and reports each result by a toast, by
 * navigating, or by posting EventBus events. The page index kept in mCurrentIndex decides which
 * events a successful action posts: an event carrying the row position for the current page's
 * list, plus refresh events for the related lists. Network calls run through getSubscriber and
 * mShopApi from ShopBasePresenter, while popups and finishing the screen go through the
 * OrderStatusView from getMvpView().
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.AlertDialogUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.publiclibrary.widget.PopupWindowsGreay;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.CancelOrderBean;
import com.nornevel.meterial.shopmodule.bean.RePaySn;
import com.nornevel.meterial.shopmodule.bean.RefundcheckBean;
import com.nornevel.meterial.shopmodule.bean.event.OrderAllCancelOrderEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderAllDetermineOrderEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderAllPayEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderAllRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderAllRefundEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitCommentRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitPayCancelEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitPayEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitPayRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitPostRefundEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitSignRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.ViewpagerCurEvent;
import com.nornevel.meterial.shopmodule.bean.event.WaitPostRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.WaitSignDetermineOrderEvent;
import com.nornevel.meterial.shopmodule.ui.ShopBasePresenter;
import com.chenenyu.router.Router;
import com.daltafen.universal.UniversalAdapter;
import com.hyphenate.util.EasyUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

/**
 * The presenter is also the pager's page-change listener and the top bar's left-click listener, so
 * it must be registered with both for page tracking and back navigation to work.
 */
public class OrderStatusPresenter extends ShopBasePresenter<OrderStatusView> implements ViewPager.OnPageChangeListener, LayoutTop.OnLeftClickListener {
    /**
     * Holds the selected pager page, starting at 0. The routing methods below compare it with 0 to
     * 3 and post nothing for a value they don't match.
     */
    private int mCurrentIndex = 0;
    public int getCurrentIndex() {
        return mCurrentIndex;
    }
    @Inject
    public OrderStatusPresenter(Activity context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);
    }


    /**
     * Overrides the tracked page directly; the next onPageSelected call replaces it again.
     */
    public void setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
    }

    /**
     * Hold the popup and its inflated content from the latest onClickForReason call; each call
     * replaces both.
     */
    PopupWindowsGreay popupWindowsGreay;
    View mContentView;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only a completed selection moves the index; the two scroll callbacks leave it unchanged.
        mCurrentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onLeftClick(View v) {
        // When EasyUtils reports this is the only activity, the main screen is opened first so
        // that finishing below still leaves a screen to return to.
        if (EasyUtils.isSingleActivity(context)) {
            Router.build("MainRootActivity")
                    .anim(R.anim.fade_in, R.anim.fade_out)
                    .go(context);
        }
        // The screen finishes in both cases, after any routing to the main screen.
        getMvpView().activityFinish();
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String userid, String sn, int position) {
        // Cancels order sn. position is the row index in the current page's list and is forwarded
        // to the events that update that list.
        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<CancelOrderBean>() {
            @Override
            public void onNext(CancelOrderBean baseBean) {
                // Success means the response count is the string "1"; any other value is passed to
                // onError.
                if (baseBean.getCount().equals("1")) {
                    ToastUtil.toast("已取消订单");
                    // mCurrentIndex is read when the response arrives, not when the request was
                    // sent.
                    refreshCacnelOrderFragment(mCurrentIndex, position);
                } else {
                    onError(null);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, true);
        mShopApi.cancelOrder(userid, sn, subscriber);
    }

    /**
     * 重新生成订单
     * @param userid
     * @param sn
     */
    public void rePaySn(String userid, int position, String sn) {
        // Asks the server to re-create order sn. On success it opens the order screen for the
        // returned cart ids and closes this screen.
        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<RePaySn>() {
            @Override
            public void onNext(RePaySn rePaySn) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "ShopcartFragment");

                String ids = rePaySn.getCartid();
                // An empty cart id string means nothing can be reordered, so only a failure toast
                // is shown and the screen stays open.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtil.toast("重新生成订单失败");
                } else {
                    // The order screen gets the ids, a "from" tag of ShopcartFragment and the
                    // current login flag.
                    bundle.putString("id", ids);
                    Router.build("ProductOrderActivity")
                            .anim(R.anim.fade_in, R.anim.fade_out)
                            .with(bundle)
                            .with("isLogin", mUserStorage.isLogin())
                            .go(context);

                    // Finishing runs after navigation starts, so the user lands on the new order
                    // screen.
                    getMvpView().activityFinish();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toast(e.getMessage());
            }
        }, true);
        mShopApi.rePaySn(userid, sn, subscriber);
    }

    /**
     * 确认收货
     *
     * @param userid
     * @param sn
     * @param position
     */
    public void determineProduct(String userid, String sn, int position) {
        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.isSuccess()) {
                    ToastUtil.toast("已确认收货");
                    refreshDetermineOrderFragment(mCurrentIndex, position);
                } else {
                    onError(null);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, true);
        mShopApi.determineProduct(userid, sn, subscriber);
    }

    /**
     * 获取退款原因
     *
     */
    public void getReason() {
        // Loads the refund reasons. The view is asked to open its reason popup only when the list
        // has at least one entry.
        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<ArrayList<String>>() {
            @Override
            public void onNext(ArrayList<String> baseBean) {
                if (baseBean != null && baseBean.size() > 0) {
                    getMvpView().openPOPRefun(baseBean);
                } else {
                    ToastUtil.toast("暂无数据");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toast(e.getMessage());
            }
        }, true);
        // Uses the stored user id rather than a caller-supplied one.
        mShopApi.reReason(mUserStorage.getUid(), subscriber);
    }


    //订单处理方法
    public void refreshCacnelOrderFragment(int currentIndex, int position) {
        // Example: cancelling row 3 on page 0 posts OrderAllCancelOrderEvent with position 3, then
        // OrderWaitPayRefreshEvent. On page 1 it posts OrderWaitPayCancelEvent with position 3,
        // then OrderAllRefreshEvent.
        if (currentIndex == 0) {
            postOrderAllCancelOrderEvent(position);
            postOrderWaitPayRefreshEvent();
        } else if (currentIndex == 1) {
            postOrderWaitPayCancelEvent(position);
            postOrderAllRefreshEvent();
        }
    }

    /**
     * Page 0 posts OrderAllRefundEvent with the position and refreshes via WaitPostRefreshEvent;
     * page 2 posts OrderWaitPostRefundEvent and refreshes via OrderAllRefreshEvent.
     */
    private void refreshRefundFragment(int currentIndex, int position) {
        if (mCurrentIndex == 0) {
            postOrderAllRefundEvent(position);
            postWaitPostRefreshEvent();
        } else if (mCurrentIndex == 2) {
            postOrderWaitPostRefundEvent(position);
            postOrderAllRefreshEvent();
        }
    }

    private void postWaitPostRefreshEvent() {
        WaitPostRefreshEvent mWaitPostRefreshEvent = new WaitPostRefreshEvent();
        EventBus.getDefault().post(mWaitPostRefreshEvent);
    }

    private void postOrderWaitPostRefundEvent(int position) {
        OrderWaitPostRefundEvent mOrderWaitPostRefundEvent = new OrderWaitPostRefundEvent();
        mOrderWaitPostRefundEvent.position = position;
        EventBus.getDefault().post(mOrderWaitPostRefundEvent);
    }

    private void postOrderAllRefundEvent(int position) {
        OrderAllRefundEvent mOrderAllRefundEvent = new OrderAllRefundEvent();
        mOrderAllRefundEvent.position = position;
        EventBus.getDefault().post(mOrderAllRefundEvent);
    }

    /**
     * Page 0 updates the row through OrderAllDetermineOrderEvent and refreshes the wait-sign list;
     * page 3 updates it through WaitSignDetermineOrderEvent and refreshes the all-orders list.
     * Both branches also refresh the wait-comment list.
     */
    private void refreshDetermineOrderFragment(int currentIndex, int position) {
        if (currentIndex == 0) {
            postOrderAllDetermineOrderEvent(position);
            postOrderWaitSignRefreshEvent();
            postOrderWaitCommentRefreshEvent();
        } else if (currentIndex == 3) {
            postWaitSignDetermineOrderEvent(position);
            postOrderAllRefreshEvent();
            postOrderWaitCommentRefreshEvent();
        }
    }

    private void postOrderWaitCommentRefreshEvent() {
        OrderWaitCommentRefreshEvent mOrderWaitCommentRefreshEvent = new OrderWaitCommentRefreshEvent();
        EventBus.getDefault().post(mOrderWaitCommentRefreshEvent);
    }

    private void postWaitSignDetermineOrderEvent(int position) {
        WaitSignDetermineOrderEvent mWaitSignDetermineOrderEvent = new WaitSignDetermineOrderEvent();
        mWaitSignDetermineOrderEvent.position = position;
        EventBus.getDefault().post(mWaitSignDetermineOrderEvent);
    }

    private void postOrderWaitSignRefreshEvent() {
        OrderWaitSignRefreshEvent mOrderWaitSignRefreshEvent = new OrderWaitSignRefreshEvent();
        EventBus.getDefault().post(mOrderWaitSignRefreshEvent);
    }

    private void postOrderAllDetermineOrderEvent(int position) {
        OrderAllDetermineOrderEvent mOrderAllDetermineOrderEvent = new OrderAllDetermineOrderEvent();
        mOrderAllDetermineOrderEvent.position = position;
        EventBus.getDefault().post(mOrderAllDetermineOrderEvent);
    }

    private void postOrderAllRefreshEvent() {
        OrderAllRefreshEvent mOrderAllRefreshEvent = new OrderAllRefreshEvent();
        EventBus.getDefault().post(mOrderAllRefreshEvent);
    }

    private void postOrderWaitPayCancelEvent(int position) {
        OrderWaitPayCancelEvent mOrderWaitPayCancelEvent = new OrderWaitPayCancelEvent();
        mOrderWaitPayCancelEvent.position = position;
        EventBus.getDefault().post(mOrderWaitPayCancelEvent);
    }

    private void postOrderWaitPayRefreshEvent() {
        OrderWaitPayRefreshEvent mOrderWaitPayRefreshEvent = new OrderWaitPayRefreshEvent();
        EventBus.getDefault().post(mOrderWaitPayRefreshEvent);
    }

    private void postOrderAllCancelOrderEvent(int position) {
        OrderAllCancelOrderEvent mOrderAllCancelOrderEvent = new OrderAllCancelOrderEvent();
        mOrderAllCancelOrderEvent.position = position;
        EventBus.getDefault().post(mOrderAllCancelOrderEvent);
    }

    /**
     * Called after a payment for the row at position. Page 0 posts OrderAllPayEvent and page 1
     * posts OrderWaitPayEvent; each also refreshes the other page's list and the
     * WaitPostRefreshEvent list. Other pages post nothing.
     */
    public void handleOrderStatusPay(int position) {
        if (mCurrentIndex == 0) {
            postOrderAllPayEvent(position);
            postOrderWaitPayRefreshEvent();
            postOrderWaitPostRefresnhEvent();
        } else if (mCurrentIndex == 1) {
            postOrderWaitPayEvent(position);
            postOrderAllRefreshEvent();
            postOrderWaitPostRefresnhEvent();
        }
    }

    /**
     * Posts the same event type as postWaitPostRefreshEvent.
     */
    private void postOrderWaitPostRefresnhEvent() {
        WaitPostRefreshEvent mWaitPostRefreshEvent = new WaitPostRefreshEvent();
        EventBus.getDefault().post(mWaitPostRefreshEvent);
    }

    private void postOrderWaitPayEvent(int position) {
        OrderWaitPayEvent mOrderWaitPayEvent = new OrderWaitPayEvent();
        mOrderWaitPayEvent.position = position;
        EventBus.getDefault().post(mOrderWaitPayEvent);
    }

    private void postOrderAllPayEvent(int position) {
        OrderAllPayEvent mOrderAllPayEvent = new OrderAllPayEvent();
        mOrderAllPayEvent.position = position;
        EventBus.getDefault().post(mOrderAllPayEvent);
    }


    /**
     * Runs the same page-based routing that a successful determineProduct call runs, without a
     * network request.
     */
    public void handlerDetermineProduct(int position) {
        refreshDetermineOrderFragment(mCurrentIndex, position);
    }


    /**
     * Sends a shipping reminder for orderSn using the stored user id.
     */
    public void handlerRemind(String orderSn) {
        orderRemind( mUserStorage.getUid(), orderSn);
    }

    /**
     * 提醒发货
     *
     * @param userId
     * @param orderSn
     */
    public void orderRemind(String userId, String orderSn) {
        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // A toast appears only on success; a failed response gives no message here.
                if(baseBean.isSuccess())
                {
                    ToastUtil.toast("已提醒商家发货");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, true);
        mShopApi.orderRemind( userId, orderSn, subscriber);
    }


    /**
     * 退款
     * @param uid
     * @param sn
     * @param message
     */
    public void refund( String uid, String sn, String message)
    {
        // Submits a refund request with the reason text in message.
        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if(baseBean.isSuccess())
                {
                    // On success it refreshes the all, wait-pay, wait-post and wait-comment lists
                    // regardless of the current page, then posts ViewpagerCurEvent with 0.
                    ToastUtil.toast("申请退款中");
                    EventBus.getDefault().post(new OrderAllRefreshEvent ());
                    EventBus.getDefault().post(new OrderWaitPayRefreshEvent ());
                    EventBus.getDefault().post(new WaitPostRefreshEvent ());
                    EventBus.getDefault().post(new OrderWaitCommentRefreshEvent ());
                    EventBus.getDefault().post(new ViewpagerCurEvent (0));
                }else
                {
                    onError(null);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, true);
        mShopApi.refund(uid, sn, message, "", subscriber);
    }

    /**
     * 退款状态查询
     */
    public void refundcheck (String userId, String message, String orderSn)
    {

        // Checks refund status before refunding. The parameter order here is (userId, message,
        // orderSn), while refund takes (uid, sn, message).
        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<RefundcheckBean>() {
            @Override
            public void onNext(RefundcheckBean baseBean) {
                // State 1 shows the server's message in a confirm dialog, and the refund is sent
                // only if the user confirms. Any other state sends the refund at once.
                if(baseBean.getState() == 1)
                {
                    AlertDialogUtils.show(context, "退款", baseBean.getMsg(), "确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The refund uses the stored user id, while the check call below uses
                            // the userId argument.
                            refund( mUserStorage.getUid(), orderSn, message);
                        }
                    });
                }else {
                    refund(mUserStorage.getUid(), orderSn, message);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toast(e.getMessage());
            }
        }, true);
        // The request goes out here, and the callbacks above run on its response.
        mShopApi.rfundcheck( userId, orderSn , subscriber);
    }

    /**
     * POP退货原因
     *
     * @param mActivity
     */
    public void onClickForReason(Activity mActivity) {

        new UniversalAdapter();
        // The layout is inflated without a parent, so the popup owns the view.
        mContentView = LayoutInflater.from(context).inflate(R.layout.pop_recycleview, null);
        // The popup's init hands the content view to the view, which fills the reason list.
        popupWindowsGreay = new PopupWindowsGreay(mActivity, mContentView){
            @Override
            public void init(View view) {
                getMvpView().initBottomPopwindow(mContentView);
            }

            @Override
            public void isShow() {

            }
        };
        // The popup is shown through the view only if it is not already showing.
        if (popupWindowsGreay != null && !popupWindowsGreay.isShowing())
            getMvpView().showBottomPopwindow(popupWindowsGreay);
    }


    /**
     * Toggles b in a slash-terminated list held in a. Only the first match is removed, found as a
     * whole slash-delimited entry, along with the one character after it.
     */
    public String addString(String a ,String b)
    {
        String st=null;
        // Example: a empty, b "7" gives "7/", which starts the list.
        if(TextUtils.isEmpty(a))
        {
            st = b+"/";
        }else {
            // Wrapping both strings in slashes matches only whole entries. The leading slash
            // shifts every index by 1, so c is exactly where b starts inside a itself. Example: a
            // "12/3/", b "3": "/12/3//" contains "/3/" at 3, and deleting a[3,5) leaves "12/".
            // With b "2" there is no match, so the result is "12/3/2/".
            int c = ("/" + a + "/").indexOf("/" + b + "/");
            if(c!= -1)
            {
                int maxlen = b.length()+1;
                StringBuffer sb = new StringBuffer(a);
                 st = sb.delete(c,c+maxlen).toString();
            }else {
                st = a+b+"/";
            }

        }
        return st;

    }

}
