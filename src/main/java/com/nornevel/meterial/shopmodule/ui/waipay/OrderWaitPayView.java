/*
 * Contract through which the wait-pay presenter drives its screen: pushing loaded data, requesting
 * the cancel dialog, reading the order-number list and retrying a load.
 */
package com.nornevel.meterial.shopmodule.ui.waipay;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.shopmodule.bean.OrderMoreWaitPayBean;
import com.nornevel.meterial.shopmodule.bean.WaitPayAddressBean;

import java.util.List;

public interface OrderWaitPayView extends MvpView {
    /**
     * headerData receives the delivery time, and bottoms is the presenter's one-entry list.
     */
    void refreshUI(String headerData, List<WaitPayAddressBean> waitPayAddress, List<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity> cores, List<String> bottoms);

    // 取消
    void showAlertCancel();

    String getSnList();

    void retry();
}
