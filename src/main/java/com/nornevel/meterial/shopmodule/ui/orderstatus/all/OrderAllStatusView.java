/*
 * Declares the callbacks a presenter uses to drive the all-orders list: resetting the swipe and
 * load state, retrying, replacing the list, and reporting load-more success, emptiness or error.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus.all;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.shopmodule.bean.OrderStatusBean;

import java.util.List;

public interface OrderAllStatusView extends MvpView {
    void resetSwipeAndLoad();

    void retry();

    void refreshUI(List<OrderStatusBean.ProDataEntity> data);

    void loadMoreSuccess(List<OrderStatusBean.ProDataEntity> data);

    void loadMoreEmpty();

    void loadMoreError();
}
