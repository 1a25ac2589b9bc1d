/*
 * Requests one page of orders through mShopApi with a subscriber made by getSubscriber and turns
 * the answer into product rows with getRows and getStatus. It then drives the view: replace or
 * append the list, show empty or error, and stop paging. It also serves as a NetView's retry
 * listener and forwards that click to the view's retry.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus.all;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.bean.OrderStatusBean;
import com.nornevel.meterial.shopmodule.ui.ShopBasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

/**
 * Loads one tab of the order list, a page at a time, and hands it to the view one row per product:
 * every row knows its order's number and state, the first of an order also its shop, the last also
 * the order's total and the fields its buttons read.
 */
public class OrderAllStatusPresenter extends ShopBasePresenter<OrderAllStatusView> implements NetView.OnListener {
    /**
     * The server's page size: a shorter page is the last one.
     */
    private static final int PAGE = 10;

    @Inject
    public OrderAllStatusPresenter(Activity context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);
    }

    /**
     * Page index of the orders of type (0 all, 1 wait pay, 2 wait post, 3 shipped, 4 wait comment).
     * Page 0 replaces the list, a later page is added to it.
     */
    public void myOrder(String uid, int type, final int index) {
        // index is captured final so each callback knows which page it answers.
        Subscriber s = getSubscriber(new SubscriberOnNextListener<List<OrderStatusBean>>() {
            @Override
            public void onNext(List<OrderStatusBean> orders) {
                // Both the refresh and load-more indicators stop first, on success and error
                // alike.
                getMvpView().resetSwipeAndLoad();
                List<OrderStatusBean.ProDataEntity> rows = getRows(orders);
                if (index == 0) {
                    getMvpView().refreshUI(rows);
                    // refreshUI still receives an empty list, which clears any old rows before the
                    // empty state shows.
                    if (rows.isEmpty()) {
                        getMvpView().showEmpty(null, null);
                    } else {
                        getMvpView().hideLoading();
                    }
                } else if (!rows.isEmpty()) {
                    getMvpView().loadMoreSuccess(rows);
                }
                // Paging ends on the order count, not the row count: 10 orders of 3 products give
                // 30 rows and another page may follow, while 7 orders end it, on the first page
                // too.
                if (orders.size() < PAGE) {
                    getMvpView().loadMoreEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().resetSwipeAndLoad();
                // A failed first page swaps the screen for the error view; a failed later page
                // only marks load-more as failed and keeps the rows shown.
                if (index == 0) {
                    getMvpView().showError(null, null);
                } else {
                    getMvpView().loadMoreError();
                }
            }
        }, false);
        mShopApi.myOrder(uid, String.valueOf(type), index, s);
    }

    /**
     * Rows are the orders' own product objects, changed in place. Every order needs at least one
     * product, since get(0) throws on an empty list. A one-product order gets both its header and
     * bottom fields on the same row.
     */
    private List<OrderStatusBean.ProDataEntity> getRows(List<OrderStatusBean> orders) {
        List<OrderStatusBean.ProDataEntity> rows = new ArrayList<>();
        for (OrderStatusBean order : orders) {
            List<OrderStatusBean.ProDataEntity> products = order.getProData();
            String status = getStatus(order);
            for (OrderStatusBean.ProDataEntity row : products) {
                row.setSn(order.getOrder_sn());
                row.setStatus(status);
            }
            // Example with products A, B, C: A carries the shop name as header, C carries the
            // total, freight and service fields, and B gets only sn and status.
            OrderStatusBean.ProDataEntity first = products.get(0);
            first.setHeader(true);
            first.setTopic(order.getName());
            OrderStatusBean.ProDataEntity last = products.get(products.size() - 1);
            last.setBottom(true);
            last.setTotal(order.getPayamount());
            last.setFeight(order.getFreight());
            last.setTotalProduct(order.getTotalProduct());
            last.setCs_statue(order.getCs_statue());
            last.setIsinquiry(order.getIsinquiry());
            last.setIsrepair(order.getIsrepair());
            last.setRepairstate(order.getRepairstate());
            last.setRepairprice(order.getRepairprice());
            last.setRepairsn(order.getRepairsn());
            rows.addAll(products);
        }
        return rows;
    }

    /**
     * The list's state code, as the one-row-per-order list derives it: 1 wait pay, 2 paid and wait
     * post, 3 shipped, 4 received, 5 timed out, 6 commented.
     */
    private String getStatus(OrderStatusBean order) {
        // Trace: order_state "1" with pay_state other than "1" gives "2"; with pay_state "1" it
        // gives "5" if isTimeOut is "1", else "1".
        if ("1".equals(order.getOrder_state())) {
            if (!"1".equals(order.getPay_state())) {
                return "2";
            }
            return "1".equals(order.getIsTimeOut()) ? "5" : "1";
        } else if ("2".equals(order.getOrder_state())) {
            return "3";
        } else if ("3".equals(order.getOrder_state())) {
            return "1".equals(order.getIscomment()) ? "6" : "4";
        } else if ("4".equals(order.getOrder_state())) {
            return "6";
        }
        // Any other order_state, null included, falls back to the order's own status unchanged.
        return order.getStatus();
    }

    @Override
    public void onListener() {
        // Nothing is reloaded here; the reload is left to the view's retry.
        getMvpView().retry();
    }
}
