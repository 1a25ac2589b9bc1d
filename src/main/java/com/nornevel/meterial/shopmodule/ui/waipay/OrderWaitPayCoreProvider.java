/*
 * Plugs product rows of type ProListEntity into the UniversalProvider base: the constructor passes
 * the context and layout id up unchanged, and realNewInstance wraps each view it is given in a new
 * OrderWaitPayCoreViewHolder.
 */
package com.nornevel.meterial.shopmodule.ui.waipay;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.shopmodule.bean.OrderMoreWaitPayBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class OrderWaitPayCoreProvider extends UniversalProvider<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity> {

    public OrderWaitPayCoreProvider(Context context, int layoutId){
        super(context,layoutId);
    }
    @Override
    public UniversalViewHolder<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity> realNewInstance(View view){
        return new OrderWaitPayCoreViewHolder(view);
    }
}
