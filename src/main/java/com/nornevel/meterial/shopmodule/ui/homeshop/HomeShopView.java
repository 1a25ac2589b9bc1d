/*
 * Callbacks the presenter drives: a full refresh with business, hot and recommended data, a
 * search-only list refresh, appending or ending load-more, a one-time photo update, and getId and
 * getPhone, which supply the shop id and phone number.
 */
package com.nornevel.meterial.shopmodule.ui.homeshop;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.shopmodule.bean.HomeShopBean;

import java.util.List;

public interface HomeShopView extends MvpView {
    void refreshUI(HomeShopBean.BusinessEntity business, List<HomeShopBean.HotDataEntity> hotData, List<HomeShopBean.RecomDataEntity> recomData);
    String getId();
    String getPhone();
    void refreshLoadMore(List<HomeShopBean.RecomDataEntity> recomData);

    void refreshLoadMoreEmpty();

    void refreshLoadMoreError();

    void refreshSearchUI(List<HomeShopBean.RecomDataEntity> recomData);
    void refreshPhoto(HomeShopBean.BusinessEntity business);
}
