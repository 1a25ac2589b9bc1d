/*
 * Presents the pending-payment screen for one or more orders. waitPayMoreOrder fetches the orders
 * by user id and order-number list. It flattens every order's products into one list with header
 * and bottom rows, then hands that list, the address and the time to the view. While flattening,
 * it sums the orders' pay amounts into the total field. onClickForTvPay later sends that total,
 * with the view's order numbers, to the payment route, so a load must succeed before the sum is
 * set. The cancel button asks the view for a dialog, and the dialog's click handler here calls
 * cancelOrder.
 */
package com.nornevel.meterial.shopmodule.ui.waipay;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.CancelOrderBean;
import com.nornevel.meterial.shopmodule.bean.OrderMoreWaitPayBean;
import com.nornevel.meterial.shopmodule.bean.WaitPayAddressBean;
import com.nornevel.meterial.shopmodule.ui.ShopBasePresenter;
import com.chenenyu.router.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

/**
 * The presenter also serves as the listener for the top bar's left button, the NetView retry and
 * the cancel dialog, and each of these reports back to the view from getMvpView.
 */
public class OrderWaitPayPresenter extends ShopBasePresenter<OrderWaitPayView> implements LayoutTop.OnLeftClickListener, NetView.OnListener, DialogInterface.OnClickListener {
    @Inject
    public OrderWaitPayPresenter(Activity context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);
    }

    @Override
    public void onLeftClick(View v) {
        getMvpView().activityFinish();
    }

    public void getWaitPayData() {

    }

    public void waitPayMoreOrder(String uid, String snlist) {
        // Loading is hidden only on the success path; the error path calls showError instead.
        getMvpView().showLoading(null);
        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<OrderMoreWaitPayBean>() {
            @Override
            public void onNext(OrderMoreWaitPayBean baseBean) {
                // A response without delivery info goes to onError, so the view shows the same
                // error as a failed request.
                if (baseBean.getDeliveryInfo() != null) {
                    getMvpView().hideLoading();
                    // refreshUI
                    getHeaderData(baseBean.getDeliveryInfo());
                    List<WaitPayAddressBean> waitPayAddress = getWaitPayAddress(baseBean.getDeliveryInfo());
                    // getCores changes the response's product entries in place and also sets total
                    // as a side effect.
                    List<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity> cores = getCores(baseBean.getDeliveryInfo().getOrderList());
                    List<String> bottoms = getBottoms();
                    getMvpView().refreshUI(baseBean.getDeliveryInfo().getTime(), waitPayAddress, cores, bottoms);
                } else {
                    onError(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().showError(null, null);
            }
        }, false);
        mShopApi.waitPayMoreOrder(uid, snlist, subscriber);
    }

    /**
     * Two-decimal sum of the pay amounts from the last successful load. It is null until a load
     * succeeds, and onClickForTvPay reads it.
     */
    private String total;

    /**
     * Concatenates every order's products into one list, in the order the orders arrive. The first
     * product of each order becomes a header with the shop's id, phone, picture and name, and the
     * last becomes a bottom with a BottomData. Example: orders with 2 and 3 products give 5
     * entries, with headers at 0 and 2 and bottoms at 1 and 4. An order with one product has a
     * single entry that is both header and bottom.
     */
    private List<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity> getCores(List<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity> orderList) {

        List<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity> newDatas = new ArrayList<>();
        List<String> payAmount = new ArrayList<>();
        float sum = 0;
        for (OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity orderListEntity : orderList) {
            // Each pay amount must parse as a float, because a non-numeric string throws
            // NumberFormatException.
            sum += Float.parseFloat(orderListEntity.getPayamount());
            // Each order needs at least one product, or get(0) throws.
            orderListEntity.getProList().get(0).setHeader(true);
            orderListEntity.getProList().get(0).setBid(orderListEntity.getShopid());
            orderListEntity.getProList().get(0).setPhone(orderListEntity.getBrandtel());
            orderListEntity.getProList().get(0).setHomePic(orderListEntity.getBrandpic());
            orderListEntity.getProList().get(0).setHomeName(orderListEntity.getName());

            int size = orderListEntity.getProList().size();
            orderListEntity.getProList().get(size - 1).setBottom(true);

            // Copies the order-level fields onto its last product, so that entry alone carries the
            // order's number, states, freight and amount.
            OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity.BottomData oldBottomData = new OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity.BottomData();
            oldBottomData.setBrandtel(orderListEntity.getBrandtel());
            oldBottomData.setBranduser(orderListEntity.getBranduser());
            oldBottomData.setCs_statue(orderListEntity.getCs_statue());
            oldBottomData.setFreight(orderListEntity.getFreight());
            oldBottomData.setId(orderListEntity.getId());
            oldBottomData.setInvoicetype(orderListEntity.getInvoicetype());
            oldBottomData.setMessage(orderListEntity.getMessage());
            oldBottomData.setName(orderListEntity.getName());
            oldBottomData.setOrder_sn(orderListEntity.getOrder_sn());
            oldBottomData.setOrder_time(orderListEntity.getOrder_time());
            oldBottomData.setPay_state(orderListEntity.getPay_state());
            oldBottomData.setPayamount(orderListEntity.getPayamount());
            oldBottomData.setOrder_state(orderListEntity.getOrder_state());
            oldBottomData.setUser(orderListEntity.getUser());
            oldBottomData.setShopid(orderListEntity.getShopid());
            oldBottomData.setServicetime(orderListEntity.getServicetime());
            oldBottomData.setInvoicetopic(orderListEntity.getInvoicetopic());

            orderListEntity.getProList().get(size - 1).setData(oldBottomData);

            newDatas.addAll(orderListEntity.getProList());
        }
        // Two decimals, as the orders' own amounts: a sum of 20 is "20.00".
        total = String.format(java.util.Locale.US, "%.2f", sum);
        return newDatas;
    }

    /**
     * The view always gets a single bottom item, the string "1".
     */
    public List<String> getBottoms() {
        List<String> bottoms = new ArrayList<>();
        bottoms.add("1");
        return bottoms;
    }

    /**
     * Wraps the receiver, mobile and address in a one-element list for the view's address section.
     */
    public List<WaitPayAddressBean> getWaitPayAddress(OrderMoreWaitPayBean.DeliveryInfoEntity deliveryInfo) {
        List<WaitPayAddressBean> datas = new ArrayList<>();
        WaitPayAddressBean bean = new WaitPayAddressBean();
        bean.setAddress(deliveryInfo.getAddress());
        bean.setMobile(deliveryInfo.getMobile());
        bean.setReceiver(deliveryInfo.getReceiver());
        datas.add(bean);
        return datas;
    }

    private List<String> getHeaderData(OrderMoreWaitPayBean.DeliveryInfoEntity deliveryInfo) {
        List<String> headers = new ArrayList<>();
        headers.add(deliveryInfo.getTime());
        return headers;
    }

    @Override
    public void onListener() {
        getMvpView().retry();
    }

    public void onClickForTvCancel() {
        getMvpView().showAlertCancel();
    }

    public void onClickForTvPay() {
        Bundle bundle = new Bundle();
        // The order numbers come from the view, not from the loaded response. The bundle goes to
        // the route named "DoPayActivity" with a fade animation.
        bundle.putString("snlist", getMvpView().getSnList());
        bundle.putString("total", total);
        bundle.putInt("flag", 200);
        Router.build("DoPayActivity").
                anim(R.anim.fade_in, R.anim.fade_out).
                with(bundle).go(context);
    }

    public void cancelOrder(String userid, String sn) {
        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<CancelOrderBean>() {
            @Override
            public void onNext(CancelOrderBean baseBean) {
                // A count of "0" means nothing was cancelled and is handled as a failure. getCount
                // must not be null, or equals throws.
                if (!baseBean.getCount().equals("0")) {
                    ToastUtil.toast("已取消订单");
                    getMvpView().activityFinish();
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

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        cancelOrder(mUserStorage.getUid(), getMvpView().getSnList());
    }
}
