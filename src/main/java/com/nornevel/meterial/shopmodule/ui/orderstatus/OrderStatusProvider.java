/*
 * Supplies OrderStatusViewHolder rows, built from the given layout id, for
 * OrderStatusBean.ProDataEntity items in a UniversalProvider-based list.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.shopmodule.bean.OrderStatusBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class OrderStatusProvider extends UniversalProvider<OrderStatusBean.ProDataEntity> {
    public OrderStatusProvider(Context context, int mLayoutId) {
        super(context, mLayoutId);
    }

    /**
     * Called for each new row view, so every row binds through OrderStatusViewHolder.
     */
    @Override
    public UniversalViewHolder<OrderStatusBean.ProDataEntity> realNewInstance(View root) {
        return new OrderStatusViewHolder(root);
    }


}
