/*
 * Presenter for the order confirmation screen. productOrder requests the order preview, and
 * getObservers stores the reply in mProductOrderBean and datas, then passes the shop list, address
 * and total to the view. The getters for delivery types, invoice types and phone numbers read that
 * stored reply, so a load must succeed before they are used. onClickForTvSubmit joins per-shop
 * values into "|"-separated strings and checks them with vertifyValidity; sendOrder then posts the
 * order and opens either the order status screen or the payment screen.
 */
package com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.nornevel.meterial.publiclibrary.bean.event.CartUpdateEvent;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.PlaceOrderBean;
import com.nornevel.meterial.shopmodule.bean.SendOrderBean;
import com.nornevel.meterial.shopmodule.ui.ShopBasePresenter;
import com.chenenyu.router.Router;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.StringTokenizer;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

/**
 * 提交订单界面的逻辑
 */
public class ProductOrderPresenter2 extends ShopBasePresenter<ProductOrderView2> implements LayoutTop.OnLeftClickListener, NetView.OnListener {

    /**
     * Holds the value last passed to currentPopFlag and returned by getFlag; it starts at 0.
     */
    private int mFlag;
    /**
     * After a load this is the same list object as mProductOrderBean.getOrderList(); the cast
     * requires the parsed list to be an ArrayList.
     */
    private ArrayList<PlaceOrderBean.OrderListBean>datas;



    public int getFlag() {
        return mFlag;
    }

    @Inject
    public ProductOrderPresenter2(Activity context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);
    }

    @Override
    public void onLeftClick(View v) {
        // The left button of the title bar just closes the screen.
        getMvpView().activityFinish();
    }

    /**
     * 提交订单请求接口的方法
     */
    public void productOrder(String userid, String id, String gid, String count, String attrid) {
        // Both overloads use getObservers, so every preview request is handled the same way
        // whichever parameters it sends.
        mShopApi.productOrder(userid, id, gid, count, attrid, getObservers());
    }

    public void productOrder(String userid, String id) {
        mShopApi.productOrder(userid, id, getObservers());
    }
    /**
     * Null until the first successful preview reply; getters and submit code that read it throw
     * NullPointerException before then.
     */
    private PlaceOrderBean mProductOrderBean;

    /**
     * 获取初始化信息的网络响应的方法
     */
    private Subscriber getObservers() {
        // The loading view appears when the subscriber is built, before the request is issued.
        // onNext hides it, and onError replaces it with the error view.
        getMvpView().showLoading(null);
        Subscriber s = getSubscriber(new SubscriberOnNextListener<PlaceOrderBean>() {
            @Override
            public void onNext(PlaceOrderBean productOrderBean) {
                mProductOrderBean = productOrderBean;
                getMvpView().hideLoading();
                datas = (ArrayList<PlaceOrderBean.OrderListBean>) mProductOrderBean.getOrderList();
                // allprice is turned into a String by concatenating it with "".
                getMvpView().refreshUi(mProductOrderBean.getOrderList(),mProductOrderBean.getAddress(),mProductOrderBean.getAllprice()+"");
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().showError(null, null);
            }
        }, false);
        return s;
    }

    /**
     * 返回当前日期(年月日)
     */
    public String getTimeByCalendar() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH)+1;
        int day = cal.get(Calendar.DATE);
        return year+"年"+month+"月"+day+"日";
    }

    public String  currenttel(int postion){
        // Indexes datas directly, so the position must come from the loaded list.
        return datas.get(postion).getTel();
    }

    /**
     * 当网络异常需要重新加载的回调方法
     */
    @Override
    public void onListener() {
        // Retries with the five-argument overload, using the ids, count and attribute that the
        // view supplies.
        productOrder(mUserStorage.getUid(), getMvpView().getId(), getMvpView().getGid(), getMvpView().getCount(), getMvpView().getAttrid());
    }

    /**
     * 获取配送方式的数据集
     */
    public List<PlaceOrderBean.OrderListBean.DeliveryTypeBean> getSignTypeData() {
        // Returns the delivery types of the shop the view reports as current, indexing the stored
        // reply.
        int position = getMvpView().getCurrentPosition();
        return mProductOrderBean.getOrderList().get(position).getDeliveryType();
    }

    /**
     * 获取发票类型的数据集
     */
    public List<PlaceOrderBean.InvoiceTypeBean> getNotesData() {
        return mProductOrderBean.getInvoiceType();
    }

    /**
     * 记录当前弹窗的标识
     */
    public void currentPopFlag(int flag) {
        mFlag = flag;

    }

    public PlaceOrderBean getmProductOrderBean() {
        return mProductOrderBean;
    }

    /**
     * 提交订单的方法
     */
    public void sendOrder(String userid, String id, String remark, String servicetime, String addressid, String invoicetype, String deliverytype) {
        Subscriber s = getSubscriber(new SubscriberOnNextListener<SendOrderBean>() {
            @Override
            public void onNext(SendOrderBean sendOrderBean) {
                // A missing or empty order number list is treated as a failure. This listener's
                // onError has no body, so the screen stays open and nothing is shown.
                if (sendOrderBean.getOrdersn()==null||sendOrderBean.getOrdersn().size()==0){
                    onError(null);
                }else {

                // An isinquiry of "1" closes the screen and opens the order status screen. Any
                // other value closes it, posts a cart update and opens payment with the order
                // numbers and total.
                if (sendOrderBean.getIsinquiry().equals("1")){
                    getMvpView().activityFinish();
                    startAllStatusActivity();

                }else {
                    getMvpView().activityFinish();
                    postCartUpdateEvent();
                    startDoPayActivity(sendOrderBean.getSnlist(), sendOrderBean.getAllprice());
                }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, true);
        mShopApi.sendOrder(userid, id, remark, servicetime, addressid, invoicetype, deliverytype, s);
    }

    /**
     * 打开订单状态界面
     */
    private void startAllStatusActivity() {
        // The target screen is found by its router name "OrderStatusActivity" and opened with a
        // fade animation.
        Router.build("OrderStatusActivity").anim(R.anim.fade_in, R.anim.fade_out).go(context);

    }

    /**
     * 发出购物车更新的事件
     */
    private void postCartUpdateEvent() {
        // The event carries no data; it only signals any EventBus subscriber that the cart has
        // changed.
        CartUpdateEvent event = new CartUpdateEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * 开始支付界面
     */
    private void startDoPayActivity(String snlist, String allprice) {
        // The payment screen receives the order numbers under "snlist", the amount under "total"
        // and the constant 100 under "flag".
        Bundle bundle = new Bundle();
        bundle.putString("snlist", snlist);
        bundle.putString("total", allprice);
        bundle.putInt("flag", 100);
        Router.build("DoPayActivity").anim(R.anim.fade_in, R.anim.fade_out).with(bundle).go(context);
    }

    /**
     * Collects the per-shop strings and the address id, then submits only if vertifyValidity
     * passes; on failure one toast explains the first problem found.
     */
    public void onClickForTvSubmit() {
        String remarks = getRemarks(mProductOrderBean);
        String id = getMvpView().getId();
        // If the view has no id, the id of the first product in the first shop is used, which
        // requires both lists to be non-empty.
        if (TextUtils.isEmpty(id)) {
            id = mProductOrderBean.getOrderList().get(0).getProductList().get(0).getId();
        }
        String servicetime = getPushDate(mProductOrderBean);
        String addressid = getMvpView().getAddressId();

        // The joined address ids from getPushAddress are what gets sent and checked as
        // invoicetype.
        String invoicetype = getPushAddress(mProductOrderBean);
        String deliverytype = getSignType(mProductOrderBean);

       if (vertifyValidity(addressid,invoicetype,deliverytype,servicetime)){
           sendOrder(mUserStorage.getUid(),id,remarks,servicetime,addressid,invoicetype,deliverytype);
       }

    }
    /**
     * Joins positive addressIds with "|" and skips zero or negative ones. For example 7, 0, 9
     * gives "7|9", and 0, 9 gives "9"; either result has fewer tokens than shops, so it fails the
     * count check in vertifyValidity.
     */
    private String getPushAddress(PlaceOrderBean productOrderBean) {
        StringBuffer sb = new StringBuffer();
        for (PlaceOrderBean.OrderListBean orderListEntity : productOrderBean.getOrderList()) {
            if (sb.length() == 0) {
                if (orderListEntity.getAddressId()>0){
                    sb.append(orderListEntity.getAddressId());
                }

            } else {
                if (orderListEntity.getAddressId()>0){
                    sb.append("|" + orderListEntity.getAddressId());

                }

            }
        }
        return sb.toString();
    }

    /**
     * A null date is skipped, so dates "A" and null give "A".
     */
    private String getPushDate(PlaceOrderBean productOrderBean) {
        // The "|" depends only on whether the buffer is still empty, so a first date of "" is
        // dropped as well: "" then "B" gives "B".
        StringBuffer sb = new StringBuffer();
        for (PlaceOrderBean.OrderListBean orderListEntity : productOrderBean.getOrderList()) {
            if (orderListEntity.getDate() == null) {
                continue;
            }
            if (sb.length() == 0) {
                sb.append(orderListEntity.getDate());
            } else {
                sb.append("|" + orderListEntity.getDate());
            }
        }
        return sb.toString();
    }
    /**
     * Checks emptiness in order: address, delivery, invoice, then time (the literal string "null"
     * also counts as missing). It then requires each joined string to have at least as many tokens
     * as there are shops. Only the first failure is toasted. For example, with 3 shops and
     * deliverytype "4|5" there are 2 tokens, so it toasts the delivery message and returns false.
     */
    private boolean vertifyValidity(String addressid, String invoicetype, String deliverytype, String servicetime) {
        boolean check = false;
        if (TextUtils.isEmpty(addressid)) {
            ToastUtil.toast("请添加收货地址");
        } else if (TextUtils.isEmpty(deliverytype)) {
            ToastUtil.toast("请选择配送方式");
        } else if ((TextUtils.isEmpty(invoicetype))) {
            ToastUtil.toast("请选择发票地址");
        } else if ((TextUtils.isEmpty(servicetime)) || servicetime.equals("null")) {
            ToastUtil.toast("请选择送达时间");
        } else {
            // With returnDelims false, neighbouring bars do not produce empty tokens, so "a||b"
            // counts as 2 tokens, not 3.
            StringTokenizer st = new StringTokenizer(deliverytype, "|", false);
            int size = 0;
            while (st.hasMoreElements()) {
                st.nextToken();
                size++;
            }
            if (size < mProductOrderBean.getOrderList().size()) {
                ToastUtil.toast("请选择配送方式");
            } else {
                StringTokenizer fp = new StringTokenizer(invoicetype, "|", false);
                int size2 = 0;
                while (fp.hasMoreElements()) {
                    fp.nextToken();
                    size2++;
                }

                if (size2 < mProductOrderBean.getOrderList().size()) {
                    ToastUtil.toast("请选择发票地址");
                } else {
                    StringTokenizer time = new StringTokenizer(servicetime, "|", false);
                    int size3 = 0;

                    while (time.hasMoreElements()) {
                        time.nextToken();
                        size3++;
                    }
                    if (size3 < mProductOrderBean.getOrderList().size()) {
                        ToastUtil.toast("请选择送达时间");
                    }else {
                        check = true;
                    }
                }
            }
        }
        return check;
    }

    /**
     * 获取全部的备注信息
     */
    public String getRemarks(PlaceOrderBean productOrderBean) {
        // Each shop keeps its place, an empty remark as an empty slot. For example, "a", "", "b"
        // gives "a||b" and "", "x" gives "|x".
        StringBuffer sb = new StringBuffer();
        for (PlaceOrderBean.OrderListBean orderListEntity : productOrderBean.getOrderList()) {
            // The first shop is found by reference to element 0, so it is the only one written
            // without a leading bar. Remarks are not checked by vertifyValidity, so empty ones are
            // allowed.
            if (orderListEntity == productOrderBean.getOrderList().get(0)) {
                if (TextUtils.isEmpty(orderListEntity.getRemark())){
                    sb.append("");

                }else {
                    sb.append(orderListEntity.getRemark());
                }

            } else {
                if (TextUtils.isEmpty(orderListEntity.getRemark())){
                    sb.append("|");

                }else {
                    sb.append("|" + orderListEntity.getRemark());
                }
            }
        }
        return sb.toString();
    }

    /**
     * 获取全部的配送方式
     */
    public String getSignType(PlaceOrderBean productOrderBean) {
        StringBuffer sb = new StringBuffer();
        for (PlaceOrderBean.OrderListBean orderListEntity : productOrderBean.getOrderList()) {
            for (int i = 0; i < orderListEntity.getDeliveryType().size(); i++) {
                PlaceOrderBean.OrderListBean.DeliveryTypeBean deliveryTypeEntity = orderListEntity.getDeliveryType().get(i);
                if (deliveryTypeEntity.isChecked()) {
                    if (sb.length() == 0) {
                        sb.append(deliveryTypeEntity.getId());
                    } else {
                        sb.append("|" + deliveryTypeEntity.getId());
                    }
                    // Stops at the first checked entry, so at most one id is added per shop even
                    // if several are checked.
                    break;
                }
            }
        }
        return sb.toString();
    }

}
