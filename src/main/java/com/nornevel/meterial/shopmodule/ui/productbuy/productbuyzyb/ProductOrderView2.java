/*
 * Lets the presenter push the loaded order rows, the address and the total string into the page.
 * It also lets the presenter read back the ids, the count and the current position and date it
 * needs to build its requests.
 */
package com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.shopmodule.bean.PlaceOrderBean;

import java.util.List;

/**
 * The order page as its presenter sees it: the loaded order, the ids it was opened with, and the
 * shop group and date the user is choosing for.
 */
public interface ProductOrderView2 extends MvpView {

    void refreshUi(List<PlaceOrderBean.OrderListBean> datas, PlaceOrderBean.AddressBean address, String total);

    String getId();

    String getAttrid();

    String getCount();

    String getGid();

    String getAddressId();

    int getCurrentPosition();

    String getCurrentDate();
}
