/*
 * Declares the calls a shop-list presenter can make on its screen. They cover showing, refreshing
 * and dismissing a popup, selecting a type, focusing search, and separate refresh paths for a
 * first page, a further page, a load error and an empty page.
 */
package com.nornevel.meterial.shopmodule.ui.shoplist;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.shopmodule.bean.ShopListResultBean;

import java.util.List;

public interface ShopListView extends MvpView {
    void dismissPopwindow();

    void selecteType(int position);

    void showPopwindow(String cityId, String productId, int width);

    void refreshPopwindow(String cityId, String productId, int width);

    void refreshUi(List<ShopListResultBean> list, String msg);

    void setSearchEditTextFocus(boolean is);

    void refreshLoadMoreUi(List<ShopListResultBean> list, String msg);

    void refreshLoadMoreError(String message);

    void refreshLoadMoreEmpty(String msg);
}
