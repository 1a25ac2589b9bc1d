/*
 * Requests one page of a tab's orders and turns the answer into calls on the tab's view. Page 0
 * replaces the list or shows the empty or error state, and later pages either append or end
 * paging. Every answer, success or failure, first clears the swipe spinner and the loading flag.
 * The NetView retry button is routed back to the view's retry.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatu;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.bean.OrderStatusBean;
import com.nornevel.meterial.shopmodule.ui.ShopBasePresenter;

import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

/**
 * Loads one tab of the order list, a page of orders at a time.
 */
public class OrderListPresenter extends ShopBasePresenter<OrderListView> implements NetView.OnListener {
    /**
     * The server's page size: a shorter page is the last one.
     */
    private static final int PAGE = 10;

    @Inject
    public OrderListPresenter(Activity context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);
    }

    /**
     * Page index of the orders of type (0 all, 1 wait pay, 2 wait post, 3 shipped, 4 wait comment).
     * Page 0 replaces the list, a later page is added to it.
     */
    public void myOrder(String uid, int type, final int index) {
        Subscriber s = getSubscriber(new SubscriberOnNextListener<List<OrderStatusBean>>() {
            @Override
            public void onNext(List<OrderStatusBean> orders) {
                getMvpView().resetSwipeAndLoad();
                if (index == 0) {
                    getMvpView().refreshUI(orders);
                    if (orders.isEmpty()) {
                        getMvpView().showEmpty(null, null);
                    } else {
                        getMvpView().hideLoading();
                    }
                } else if (!orders.isEmpty()) {
                    getMvpView().loadMoreSuccess(orders);
                }
                // This must follow refreshUI, which sets mHasMore true again. With PAGE 10, a page
                // of 7 or 0 orders ends paging, while a full page of 10 leaves it open.
                if (orders.size() < PAGE) {
                    getMvpView().loadMoreEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().resetSwipeAndLoad();
                // A failed first page puts the tab into its error state, whose retry comes back
                // through onListener.
                if (index == 0) {
                    getMvpView().showError(null, null);
                } else {
                    getMvpView().loadMoreError();
                }
            }
        }, false);
        // The page index is sent as the fragment passes it: 0 for a refresh, mIndex + 1 for the
        // next page.
        mShopApi.myOrder(uid, String.valueOf(type), index, s);
    }

    @Override
    public void onListener() {
        getMvpView().retry();
    }
}
