/*
 * Lists what OrderDetailsPresenter needs from its screen: refreshUI receives the header and the
 * two lists built from a loaded order, and the getters supply the order sn and list location used
 * for requests, events and navigation.
 */
package com.nornevel.meterial.shopmodule.ui.orderdetails;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.shopmodule.bean.OrderDetailsHeaderBean;
import com.nornevel.meterial.shopmodule.bean.OrderMoreWaitPayBean;
import com.nornevel.meterial.shopmodule.bean.WaitPayAddressBean;

import java.util.List;

public interface OrderDetailsView extends MvpView {
    void refreshUI(OrderDetailsHeaderBean header, List<WaitPayAddressBean> address, List<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity> orderListData);

    Activity getActivity();

    void retry();

    String getSnList();
    int getPosition();
    int getIndex();
    void showAlertCancel();
}
