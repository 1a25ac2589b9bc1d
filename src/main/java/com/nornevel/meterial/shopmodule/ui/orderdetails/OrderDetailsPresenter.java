/*
 * Drives the order details screen: mySingleOrder fetches one order, turns it into a header, a
 * one-item address list and a product row list, and hands all three to the view's refreshUI.
 * Building the header also derives a status code, which is kept in a field and decides what the
 * two action buttons do in onClickForTvCancel and onClickForTvPay. Those actions either open other
 * screens through Router or send remind, confirm-receipt and cancel requests through mShopApi.
 * Successful confirm and cancel calls post an EventBus event carrying the view's position and
 * finish the activity. The stored order, total and status are set only by a successful load, so
 * the click handlers expect mySingleOrder to have completed first.
 */
package com.nornevel.meterial.shopmodule.ui.orderdetails;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.AlertDialogUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.CancelOrderBean;
import com.nornevel.meterial.shopmodule.bean.OrderDetailBean;
import com.nornevel.meterial.shopmodule.bean.OrderDetailsHeaderBean;
import com.nornevel.meterial.shopmodule.bean.OrderMoreWaitPayBean;
import com.nornevel.meterial.shopmodule.bean.WaitPayAddressBean;
import com.nornevel.meterial.shopmodule.bean.event.OrderDetailsCancelEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderDetermineProductEvent;
import com.nornevel.meterial.shopmodule.ui.ShopBasePresenter;
import com.chenenyu.router.Router;
import com.hyphenate.util.EasyUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

/**
 * Besides presenting, it is the top bar's left-click listener, the network view's retry listener
 * and a dialog button listener, so a dialog can take this presenter directly as its click handler.
 */
public class OrderDetailsPresenter extends ShopBasePresenter<OrderDetailsView> implements LayoutTop.OnLeftClickListener, NetView.OnListener, DialogInterface.OnClickListener {
    /**
     * Last order delivered to mySingleOrder; setBackdrawable and onClickForTvPay read its inquiry
     * flag.
     */
    private OrderDetailBean mOrderDetailBean;
    /**
     * Pay amount of the loaded order, sent as the total when opening the payment screen for status
     * 1.
     */
    private String total;
    /**
     * Screen status code from initStatus, always one of "1" to "6"; both click dispatchers branch
     * on it.
     */
    private String status;

    /**
     * Passes every dependency straight to ShopBasePresenter; this class adds no setup of its own.
     */
    @Inject
    public OrderDetailsPresenter(Activity context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);
    }

    @Override
    public void onLeftClick(View v) {
        // When EasyUtils reports this as the only activity, the main screen is opened before
        // finishing so the user still lands on a screen.
        if (EasyUtils.isSingleActivity(context)) {
            Router.build("MainRootActivity").anim(R.anim.fade_in, R.anim.fade_out).go(context);
        }
        getMvpView().activityFinish();
    }

    public void getWaitPayData() {
    }

    /**
     * Shows loading, then asks mShopApi for the order identified by uid and sn; the result arrives
     * in the subscriber below.
     */
    public void mySingleOrder(String uid, String sn) {
        getMvpView().showLoading(null);
        Subscriber s = getSubscriber(new SubscriberOnNextListener<OrderDetailBean>() {
            @Override
            public void onNext(OrderDetailBean data) {
                // A null body is routed to this subscriber's own onError, so it ends in the same
                // error state as a failed request.
                if(data != null){
                    mOrderDetailBean = data;
                    total = data.getPayamount();
                    getMvpView().hideLoading();
                    // getHeaderData must run before status is read, because it is the only place
                    // initStatus is called.
                    OrderDetailsHeaderBean header = getHeaderData(data);
                    status = header.status;
                    List<WaitPayAddressBean> address = getWaitPayAddress(data);
                    List<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity> cores = getCores(data);
                    getMvpView().refreshUI(header, address, cores);
                }else{
                    onError(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Both request failures and null bodies end here, showing the view's error state
                // with no message or listener.
                getMvpView().showError(null, null);
            }
        }, false);

        mShopApi.mySingleOrder(uid, sn, s);
    }

    /**
     * Flattens the order's products into list rows: the first row is flagged header and carries
     * the shop id, phone, picture and name, and the last row is flagged bottom and carries a
     * BottomData summary of the order plus the delivery address. With three products, row 0 is
     * header, row 2 is bottom and row 1 is neither; an empty product list yields an empty result.
     */
    private List<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity> getCores(OrderDetailBean data) {
        List<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity> newDatas = new ArrayList<>();
        // Row index used to pick out the first and last rows.
        int i = 0;
        for (OrderDetailBean.ProDataEntity proDataEntity : data.getProData()) {
            OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity proListEntity = new OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity();

            proListEntity.setProductname(proDataEntity.getProductname());
            proListEntity.setAttrname(proDataEntity.getAttrname());
            proListEntity.setCount(proDataEntity.getCount());
            proListEntity.setPrice(proDataEntity.getPrice());
            proListEntity.setUnits(proDataEntity.getUnits());
            proListEntity.setPic(proDataEntity.getPic());
            proListEntity.setGid(proDataEntity.getGid());


            if (i == 0) {
                proListEntity.setHeader(true);
                proListEntity.setBid(data.getShopid());
                proListEntity.setPhone(data.getBrandtel());
                proListEntity.setHomePic(data.getBrandpic());
                proListEntity.setHomeName(data.getName());

            }
            // A separate if rather than else-if, so a one-product order gets both the header and
            // the bottom data on the same row.
            if (i == data.getProData().size() - 1) {
                proListEntity.setBottom(true);
                OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity.BottomData bottomData = new OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity.BottomData();

                bottomData.setBrandtel(data.getBrandtel());
                bottomData.setBranduser(data.getBranduser());
                bottomData.setCs_statue(data.getCs_statue());
                bottomData.setFreight(data.getFreight());
                bottomData.setId(data.getId());
                bottomData.setInvoicetype(data.getInvoicetype());
                bottomData.setMessage(data.getMessage());
                bottomData.setName(data.getName());

                bottomData.setOrder_sn(data.getOrder_sn());
                bottomData.setOrder_time(data.getOrder_time());
                bottomData.setPay_state(data.getPay_state());
                bottomData.setPayamount(data.getPayamount());

                bottomData.setOrder_state(data.getOrder_state());
                bottomData.setUser(data.getUser());
                bottomData.setShopid(data.getShopid());
                bottomData.setServicetime(data.getServicetime());
                bottomData.setInvoicetopic(data.getInvoicetopic());
                bottomData.setPickupcode(data.getPickupcode());
                bottomData.setPickuppic(data.getPickuppic());
                bottomData.setInvoicetopic(data.getInvoicetopic());
                bottomData.setIsrepair(data.getIsrepair());
                bottomData.setRepairstate(data.getRepairstate());
                bottomData.setRepairprice(data.getRepairprice());
                proListEntity.setToaddress(data.getToaddress());
                proListEntity.setData(bottomData);
            }
            i++;
            newDatas.add(proListEntity);
        }
        return newDatas;
    }

    /**
     * Returns a new one-element list holding "1".
     */
    public List<String> getBottoms() {
        List<String> s = new ArrayList<>();
        s.add("1");
        return s;
    }

    /**
     * Wraps the order's receiver, mobile and address into a single-element list, the shape
     * refreshUI takes for the address section.
     */
    public List<WaitPayAddressBean> getWaitPayAddress(OrderDetailBean deliveryInfo) {

        List<WaitPayAddressBean> datas = new ArrayList<>();
        WaitPayAddressBean bean = new WaitPayAddressBean();
        bean.setAddress(deliveryInfo.getAddress());
        bean.setMobile(deliveryInfo.getMobile());
        bean.setReceiver(deliveryInfo.getReceiver());

        datas.add(bean);
        return datas;
    }

    /**
     * Copies time and the repair fields unchanged; repairsn and repairprice are what
     * onClickForTvChaJia later sends to the payment screen.
     */
    private OrderDetailsHeaderBean getHeaderData(OrderDetailBean deliveryInfo) {
        OrderDetailsHeaderBean header = new OrderDetailsHeaderBean();
        // Logistics info may be absent. In that case the post line and date stay unset.
        if (deliveryInfo.getLogisticsInfo() != null) {
            header.postDesc = deliveryInfo.getLogisticsInfo().getTopic();
            header.date = deliveryInfo.getLogisticsInfo().getDate();
        }
        header.time = deliveryInfo.getTime();
        header.status = initStatus(deliveryInfo);
        header.isrepair = deliveryInfo.getIsrepair();
        header.repairstate = deliveryInfo.getRepairstate();
        header.repairprice = deliveryInfo.getRepairprice();
        header.repairsn = deliveryInfo.getRepairsn();
        return header;
    }

    /**
     * 根据订单状态、支付状态、是否超时及是否评价得出界面状态码
     */
    private String initStatus(OrderDetailBean statusBean) {
        // Reading the nested conditionals: order_state "1" with pay_state "1" gives "5" when
        // isTimeOut is 1, else "1"; order_state "1" with any other pay_state gives "2";
        // order_state "2" gives "3"; order_state "3" gives "6" when iscomment is "1", else "4";
        // any other order_state falls back to "1". For example order_state "1", pay_state "2"
        // yields "2".
        return statusBean.getOrder_state().equals("1") ?
                statusBean.getPay_state().equals("1") ?
                        statusBean.getIsTimeOut() == 1 ? "5" : "1" : "2" :
                statusBean.getOrder_state().equals("2") ? "3" :
                        statusBean.getOrder_state().equals("3") ?
                                statusBean.getIscomment().equals("1") ? "6" : "4" : "1";
    }

    @Override
    public void onListener() {
        // The network view's retry is handed back to the view, which decides how to reload.
        getMvpView().retry();
    }

    /**
     * Dispatches the first action button on status; status "6" matches no branch, so the button
     * has no effect there, and the status "5" path ends in cancelOrder.
     */
    public void onClickForTvCancel() {
        //待支付——取消订单
        if (status.equals("1")) {
            getMvpView().showAlertCancel();
            return;
        }
        //待发货——提醒发货
        if (status.equals("2")) {
            orderRemind(mUserStorage.getUid(), getMvpView().getSnList());
            return;
        }
        //配送中——查看物流
        if (status.equals("3")) {
            startLogisticsInfoActivity();
            return;
        }
        //到意向门店——查看物流
        if (status.equals("4")) {
            startLogisticsInfoActivity();
            return;
        }
        //已超时——删除订单
        if (status.equals("5")) {
            showDeleteOrderDialog();
        }
    }

    /**
     * Opens the logistics screen with the view's order sn under the "sn" key.
     */
    public void startLogisticsInfoActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("sn", getMvpView().getSnList());
        Router.build("LogisticsInfoActivity")
                .anim(R.anim.fade_in, R.anim.fade_out)
                .with(bundle).go(context);
    }

    /**
     * Confirmation for removing a timed-out order; confirming sends cancelOrder, whose success
     * toast uses the delete wording because status is "5".
     */
    private void showDeleteOrderDialog() {
        AlertDialogUtils.show(context, "提示", "确定删除这笔订单吗?", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                /*发起取消订单请求*/
                cancelOrder(mUserStorage.getUid(), getMvpView().getSnList());
            }
        });
    }

    public void deleteOrder() {
    }

    /**
     * Asks the server to remind the seller to ship; only a success flag shows a toast, and a
     * failed call shows nothing because onError is empty.
     */
    public void orderRemind(String userId, String sn) {
        Subscriber s = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.isSuccess()) {
                    ToastUtil.toast("已提醒卖家发货");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, true);

        mShopApi.orderRemind(userId, sn, s);
    }

    /**
     * Labels the button from the loaded order's inquiry flag: exactly "1" gives the
     * awaiting-inquiry label, an empty or any other value the merge-payment label.
     * mOrderDetailBean must already be set by mySingleOrder.
     */
    public void setBackdrawable(TextView mTextView) {
        if (!TextUtils.isEmpty(mOrderDetailBean.getIsinquiry()) && mOrderDetailBean.getIsinquiry().equals("1")) {
            mTextView.setText("待询价");
        } else {
            mTextView.setText("合并付款");
        }
    }

    /**
     * Pays the repair difference instead of the order: the header's repairsn and repairprice are
     * sent as snlist and total, plus a payLocalRepair entry that the normal payment path does not
     * send.
     */
    public void onClickForTvChaJia(OrderDetailsHeaderBean headerbean) {
        Bundle bundle = new Bundle();
        bundle.putString("snlist", headerbean.repairsn);
        bundle.putString("total", headerbean.repairprice);
        bundle.putInt("flag", 200);
        bundle.putInt("payLocalRepair", 1);
        Router.build("DoPayActivity")
                .anim(R.anim.fade_in, R.anim.fade_out)
                .with(bundle)
                .go(context);
    }

    /**
     * Dispatches the second action button on status; status "5" has no branch, so the button does
     * nothing for timed-out orders.
     */
    public void onClickForTvPay() {
        //待支付——支付该订单
        if (status.equals("1")) {
            // An order whose inquiry flag is "1" cannot be paid yet, so only a toast is shown and
            // the payment screen is not opened.
            if (!TextUtils.isEmpty(mOrderDetailBean.getIsinquiry()) && mOrderDetailBean.getIsinquiry().equals("1")) {
                ToastUtil.toast("该订单需要询价方可支付");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("snlist", getMvpView().getSnList());
                bundle.putString("total", total);
                bundle.putInt("flag", 200);
                Router.build("DoPayActivity")
                        .anim(R.anim.fade_in, R.anim.fade_out)
                        .with(bundle)
                        .go(context);
            }
            return;
        }
        //待发货——查看物流
        if (status.equals("2")) {
            startLogisticsInfoActivity();
            return;
        }
        //配送中——确认收货
        if (status.equals("3")) {
            AlertDialogUtils.show(context, "提示", "确定收到该笔订单的商品了吗？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming only sends the request; the screen closes later in
                    // determineProduct, and only when the server reports success.
                    determineProduct(mUserStorage.getUid(), getMvpView().getSnList());
                }
            });
            return;
        }
        //到意向门店——申请售后
        if (status.equals("4")) {
            // The view's position and list index are passed through unchanged to the refund
            // screen.
            startRefundActivity(getMvpView().getSnList(), getMvpView().getPosition(), getMvpView().getIndex());
            return;
        }
        //已评价——查看物流
        if (status.equals("6")) {
            startLogisticsInfoActivity();
            return;
        }
    }

    private void startRefundActivity(String sn, int position, int currentIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", currentIndex);
        bundle.putInt("position", position);
        bundle.putString("sn", sn);
        Router.build("RefundActivity")
                .anim(R.anim.fade_in, R.anim.fade_out)
                .with(bundle)
                .go(context);
    }

    /**
     * Confirms receipt; on success it toasts, posts OrderDetermineProductEvent with the view's
     * position and closes the screen, opening the main screen first when this is the only
     * activity. An unsuccessful result goes to the empty onError, so the screen stays open.
     */
    public void determineProduct(String userid, String sn) {
        Subscriber s = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.isSuccess()) {
                    ToastUtil.toast("已确认收货");
                    postOrderDetermineProductEvent(getMvpView().getPosition());
                    if (EasyUtils.isSingleActivity(context)) {
                        Router.build("MainRootActivity").anim(R.anim.fade_in, R.anim.fade_out).go(context);
                    }
                    getMvpView().activityFinish();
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
     * Posts on the default EventBus, so any subscriber learns which position had its receipt
     * confirmed.
     */
    private void postOrderDetermineProductEvent(int position) {
        OrderDetermineProductEvent event = new OrderDetermineProductEvent();
        event.position = position;
        EventBus.getDefault().post(event);
    }

    /**
     * Cancels the order, or deletes it when status is "5"; a count of "0" in the reply is treated
     * as nothing changed and routed to the empty onError, while any other count is success.
     */
    public void cancelOrder(String userid, String sn) {
        Subscriber s = getSubscriber(new SubscriberOnNextListener<CancelOrderBean>() {
            @Override
            public void onNext(CancelOrderBean baseBean) {
                if (!baseBean.getCount().equals("0")) {
                    // The emptiness check keeps a null status from throwing when no load has set
                    // it; such a case gets the cancel wording.
                    if (!TextUtils.isEmpty(status) && status.equals("5")) {
                        ToastUtil.toast("已删除订单");
                    } else {
                        ToastUtil.toast("已取消订单");
                    }
                    if (EasyUtils.isSingleActivity(context)) {
                        Router.build("MainRootActivity").anim(R.anim.fade_in, R.anim.fade_out).go(context);
                    }
                    getMvpView().activityFinish();
                    postOrderDetailsCancelEvent(getMvpView().getPosition());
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

    private void postOrderDetailsCancelEvent(int position) {
        OrderDetailsCancelEvent event = new OrderDetailsCancelEvent();
        event.position = position;
        EventBus.getDefault().post(event);
    }

    /**
     * Lets this presenter act as a dialog's button listener: any button dismisses the dialog and
     * sends cancelOrder for the view's order sn, whichever button was pressed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        /*发起取消订单请求*/
        cancelOrder(mUserStorage.getUid(), getMvpView().getSnList());
    }
}
