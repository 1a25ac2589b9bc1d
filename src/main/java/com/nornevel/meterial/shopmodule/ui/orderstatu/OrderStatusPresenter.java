/*
 * Drives an order-status screen whose tabs sit in a ViewPager. It tracks the selected tab and
 * calls mShopApi for order actions: cancel, remind shipping, refund check and refund, re-create
 * order, confirm receipt and refund reasons. Each successful reply becomes toasts, navigation or
 * EventBus posts. mCurrentIndex, set by onPageSelected, is the shared state that decides which
 * events follow a cancel or a confirm: the list on the current tab gets an event carrying the row
 * position, and other lists get plain refresh events. Replies arrive through subscribers from
 * getSubscriber, and view work goes through getMvpView(), so an OrderStatusView needs to be
 * attached when these callbacks run.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatu;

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
 * Serves as both the ViewPager page listener and the top bar's left-click listener, so the view
 * must register it on both for tab tracking and back handling to work.
 */
public class OrderStatusPresenter extends ShopBasePresenter<OrderStatusView> implements ViewPager.OnPageChangeListener, LayoutTop.OnLeftClickListener {
    /**
     * Starts at 0, so until a page is selected, cancel and confirm refreshes act as if the first
     * tab is showing.
     */
    private int mCurrentIndex = 0;//当前显示的fragment

    @Inject
    public OrderStatusPresenter(Activity context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only page selection updates the tab index; the scroll callbacks are left empty.
        mCurrentIndex = position;

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onLeftClick(View v) {
        // Finishes the view in both cases; when EasyUtils reports a single activity, the router
        // first opens "MainRootActivity" with fade animations.
        if (EasyUtils.isSingleActivity(context)) {
            Router.build("MainRootActivity").anim(R.anim.fade_in, R.anim.fade_out).go(context);
        }
        getMvpView().activityFinish();
    }


    /**
     * 取消订单
     * @param userid
     * @param sn
     */
    public void cancelOrder(String userid, String sn, final int position) {
        // Success means getCount returns the string "1". Any other count goes to the empty
        // onError, so no toast appears and no event is posted.
        Subscriber s = getSubscriber(new SubscriberOnNextListener<CancelOrderBean>() {
            @Override
            public void onNext(CancelOrderBean baseBean) {
                if (baseBean.getCount().equals("1")) {
                    ToastUtil.toast("已取消订单");
                    // Reads the tab index when the reply arrives, not when the request was sent,
                    // so switching tabs while the request runs changes which events are posted.
                    refreshCacnelOrderFragment(mCurrentIndex, position);
                } else {
                    onError(null);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, true);
        mShopApi.cancelOrder(userid, sn, s);
    }



    /**
     * 取消订单后刷新界面\
     *
     * @param currentIndex
     */
    public void refreshCacnelOrderFragment(int currentIndex, int position) {
        //刷新订单界面的fragment
        if (currentIndex == 0) {
            // On tab 0 the OrderAll cancel event gets the row position and the wait-pay list gets
            // a plain refresh; tab 1 mirrors this. Any other index posts nothing, so with
            // currentIndex 2 neither list is told anything.
            postOrderAllCancelOrderEvent(position);
            postOrderWaitPayRefreshEvent();
        } else if (currentIndex == 1) {
            postOrderWaitPayCancelEvent(position);
            postOrderAllRefreshEvent();
        }
    }
    //申请退款成功后刷新界面
    private void refreshRefundFragment(int currentIndex,int position) {
        if (mCurrentIndex == 0) {
            postOrderAllRefundEvent(position);
            postWaitPostRefreshEvent();
        } else if (mCurrentIndex == 2) {
            postOrderWaitPostRefundEvent(position);
            postOrderAllRefreshEvent();
        }
    }


    /**
     * Each post helper builds a fresh event, sets position where the event has one, and posts it
     * on the default EventBus; the receivers decide what each event does to their list.
     */
    private void postWaitPostRefreshEvent() {
        WaitPostRefreshEvent event = new WaitPostRefreshEvent();
        EventBus.getDefault().post(event);
    }

    private void postOrderWaitPostRefundEvent(int position) {
        OrderWaitPostRefundEvent event = new OrderWaitPostRefundEvent();
        event.position = position;
        EventBus.getDefault().post(event);
    }

    private void postOrderAllRefundEvent(int position) {
        OrderAllRefundEvent event = new OrderAllRefundEvent();
        event.position = position;
        EventBus.getDefault().post(event);
    }

    /**
     * 确认收货后刷新界面
     *
     * @param currentIndex
     */
    private void refreshDetermineOrderFragment(int currentIndex, int position) {
        // Tab 0 sends the position to the OrderAll list and refreshes wait-sign; tab 3 sends it to
        // the wait-sign list and refreshes OrderAll. Both branches also post a wait-comment
        // refresh, and other tabs post nothing.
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
        OrderWaitCommentRefreshEvent event = new OrderWaitCommentRefreshEvent();
        EventBus.getDefault().post(event);
    }

    private void postWaitSignDetermineOrderEvent(int position) {
        WaitSignDetermineOrderEvent event = new WaitSignDetermineOrderEvent();
        event.position = position;
        EventBus.getDefault().post(event);
    }

    private void postOrderWaitSignRefreshEvent() {
        OrderWaitSignRefreshEvent event = new OrderWaitSignRefreshEvent();
        EventBus.getDefault().post(event);
    }

    private void postOrderAllDetermineOrderEvent(int position) {
        OrderAllDetermineOrderEvent event = new OrderAllDetermineOrderEvent();
        event.position = position;
        EventBus.getDefault().post(event);
    }

    private void postOrderAllRefreshEvent() {
        OrderAllRefreshEvent event = new OrderAllRefreshEvent();
        EventBus.getDefault().post(event);
    }

    private void postOrderWaitPayCancelEvent(int position) {
        OrderWaitPayCancelEvent event = new OrderWaitPayCancelEvent();
        event.position = position;
        EventBus.getDefault().post(event);
    }

    private void postOrderWaitPayRefreshEvent() {
        OrderWaitPayRefreshEvent event = new OrderWaitPayRefreshEvent();
        EventBus.getDefault().post(event);
    }

    private void postOrderAllCancelOrderEvent(int position) {
        OrderAllCancelOrderEvent event = new OrderAllCancelOrderEvent();
        event.position = position;
        EventBus.getDefault().post(event);
    }

    /**
     * 订单支付后刷新界面
     *
     * @param position
     */
    public void handleOrderStatusPay(int position) {
        // Does not read mCurrentIndex: the position always goes to the OrderWaitPay event, and the
        // other lists get plain refresh events.
        postOrderWaitPayEvent(position);
        postOrderWaitPayRefreshEvent();
        postOrderWaitPostRefresnhEvent();
        postOrderAllRefreshEvent();
        postOrderWaitPostRefresnhEvent();
    }

    private void postOrderWaitPostRefresnhEvent() {
        WaitPostRefreshEvent event = new WaitPostRefreshEvent();
        EventBus.getDefault().post(event);
    }

    private void postOrderWaitPayEvent(int position) {
        OrderWaitPayEvent event = new OrderWaitPayEvent();
        event.position = position;
        EventBus.getDefault().post(event);
    }

    private void postOrderAllPayEvent(int position) {
        OrderAllPayEvent event = new OrderAllPayEvent();
        event.position = position;
        EventBus.getDefault().post(event);
    }

    /**
     * 确认收货后刷新界面
     *
     * @param position
     */
    public void handlerDetermineProduct(int position) {
        // Posts events only and makes no server call; determineProduct makes the request and then
        // runs the same refresh.
        refreshDetermineOrderFragment(mCurrentIndex, position);
    }


    /**
     * 提醒发货
     * @param orderSn
     */
    public void handlerRemind(String orderSn) {
        // Reads the user id from UserStorage, so callers supply only the order number.
        orderRemind(mUserStorage.getUid(),orderSn);
    }

    public void orderRemind( String userId,  String orderSn) {
        Subscriber s = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Toasts only on success; an unsuccessful reply and an error are both silent.
                if (baseBean.isSuccess()) {
                    ToastUtil.toast("已提醒商家发货");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, true);
        mShopApi.orderRemind(userId, orderSn, s);
    }

    /**
     * 退款
     * @param uid
     * @param sn
     * @param message
     */
    public void refund(String uid, String sn, String message) {
        Subscriber s = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Success posts plain refreshes for the OrderAll, wait-pay, wait-post and
                // wait-comment lists rather than a position event, then ViewpagerCurEvent(0). An
                // unsuccessful reply goes to the empty onError.
                if (baseBean.isSuccess()) {
                    ToastUtil.toast("申请退款中");
                    EventBus.getDefault().post(new OrderAllRefreshEvent());
                    EventBus.getDefault().post(new OrderWaitPayRefreshEvent());
                    EventBus.getDefault().post(new WaitPostRefreshEvent());
                    EventBus.getDefault().post(new OrderWaitCommentRefreshEvent());
                    EventBus.getDefault().post(new ViewpagerCurEvent(0));
                } else {
                    onError(null);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, true);
        mShopApi.refund(uid, sn, message, "", s);
    }

    public void refundcheck(String userId, final String message, final String orderSn ){
        Subscriber s = getSubscriber(new SubscriberOnNextListener<RefundcheckBean>() {
            @Override
            public void onNext(RefundcheckBean baseBean) {
                // State 1 shows the server's msg in a dialog and refunds only when "确认" is
                // pressed; any other state refunds at once. Both paths use the stored user id
                // rather than userId, and pass orderSn and message in refund's sn, message order.
                if (baseBean.getState()==1){
                    AlertDialogUtils.show(context, "退款", baseBean.getMsg(), "确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            refund(mUserStorage.getUid(),orderSn,message);
                        }
                    });
                }else{

                    refund(mUserStorage.getUid(),orderSn,message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike cancel, remind, refund and confirm, a failed check toasts the error
                // message.
                ToastUtil.toast(e.getMessage());
            }
        }, true);
        mShopApi.rfundcheck(userId,orderSn, s);
    }



    /**
     * 重生订单
     * @param userid
     * @param sn
     */
    public void rePaySn(String userid, final int position, String sn) {
        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<RePaySn>() {
            @Override
            public void onNext(RePaySn rePaySn) {

                //重生订单成功，跳转到订单
                Bundle bundle = new Bundle();
                bundle.putString("from", "ShopcartFragment");
                String ids = rePaySn.getCartid();
                // An empty or null cart id counts as failure even though the request succeeded;
                // the screen then stays open.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtil.toast("重新生成订单失败");
                } else {
                    bundle.putString("id", ids);
                    // The bundle marks the source as "ShopcartFragment" and carries the cart ids,
                    // with the login flag added separately. The screen is finished only after the
                    // router call.
                    Router.build("ProductOrderActivity").anim(R.anim.fade_in, R.anim.fade_out).with(bundle).with("isLogin", mUserStorage.isLogin()).go(context);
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
    public void determineProduct(String userid, String sn, final int position) {
        Subscriber s = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Uses the same tab-based refresh as handlerDetermineProduct, read at reply time;
                // an unsuccessful reply goes to the empty onError, so the lists are left
                // unchanged.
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
        mShopApi.determineProduct(userid, sn, s);
    }



    /**
     * Both are replaced with new instances on every onClickForReason call.
     */
    PopupWindowsGreay popupWindowsGreay;
    View mContentView;
    /**
     * 获取退款理由
     */
    public void getReason() {
        Subscriber s = getSubscriber(new SubscriberOnNextListener<ArrayList<String>>() {
            @Override
            public void onNext(ArrayList<String> baseBean) {
                // A null or empty reason list toasts "暂无数据" instead of opening the popup.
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
        mShopApi.reReason(mUserStorage.getUid(), s);
    }

    public void onClickForReason(final Activity mActivity){
        UniversalAdapter mUniversalAdapter = new UniversalAdapter();

        // Inflated with a null parent, so the inflater does not apply the layout params of the
        // layout's root view.
        mContentView = LayoutInflater.from(context).inflate(R.layout.pop_recycleview, null);
        popupWindowsGreay = new PopupWindowsGreay(mActivity, mContentView) {
            @Override
            public void init(View view) {
                // Hands the inflated content view to the view layer to set up, instead of filling
                // it here.
                getMvpView().initBottomPopwindow(mContentView);
            }


            @Override
            public void isShow() {
            }
        };


        if (popupWindowsGreay != null && !popupWindowsGreay.isShowing()) {
            getMvpView().showBottomPopwindow(popupWindowsGreay);

        }

    }
    /**
     * Toggles item in a string kept as "item/item/". An empty or null source gives item plus "/".
     * A source containing item has item and the character after it removed. Otherwise item plus
     * "/" is appended. For example "a/" with "b" gives "a/b/", and "a/b/" with "b" finds index 2
     * and deletes characters 2 and 3, giving "a/".
     */
    public String addString(String source,String item){

        String result;
        if (TextUtils.isEmpty(source)){
            result=item+"/";
        }else if (source.indexOf(item)!=-1){
            int index= source.indexOf(item);
            int maxlen=item.length()+1;
            StringBuffer sb = new StringBuffer(source);
            result=sb.delete(index,index+maxlen).toString();
        }else{
            result=source+item+"/";
        }
        return result;
    }


}
