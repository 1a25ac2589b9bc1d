/*
 * Lists the calls OrderListPresenter makes on a tab after each page request; resetSwipeAndLoad
 * comes first on every answer, and the NetView retry reaches retry.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatu;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.shopmodule.bean.OrderStatusBean;

import java.util.List;

/**
 * One tab of the order list, one row per order: full refresh, paged load outcomes and retry.
 */
public interface OrderListView extends MvpView {
    void resetSwipeAndLoad();

    void retry();

    void refreshUI(List<OrderStatusBean> data);

    void loadMoreSuccess(List<OrderStatusBean> data);

    void loadMoreEmpty();

    void loadMoreError();
}
