/*
 * Tells the universal list adapter which layout to inflate for each delivery-type row. It wraps
 * every inflated view in a ProductPopViewHolder, which binds the topic and the check mark and
 * reports taps.
 */
package com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.shopmodule.bean.PlaceOrderBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

/**
 * Rows of the delivery-type pop-up.
 */
public class ProductPopProvider extends UniversalProvider<PlaceOrderBean.OrderListBean.DeliveryTypeBean> {

    public ProductPopProvider(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public UniversalViewHolder<PlaceOrderBean.OrderListBean.DeliveryTypeBean> realNewInstance(View view) {
        return new ProductPopViewHolder(view);
    }
}
