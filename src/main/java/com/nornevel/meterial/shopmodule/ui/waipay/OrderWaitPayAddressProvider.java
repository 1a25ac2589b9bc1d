/*
 * Supplies address rows for the order screen's adapter. The base provider holds the context and
 * row layout id, and realNewInstance wraps each row view it is given in an
 * OrderWaitPayAddressViewHolder.
 */
package com.nornevel.meterial.shopmodule.ui.waipay;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.nornevel.meterial.shopmodule.bean.WaitPayAddressBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class OrderWaitPayAddressProvider extends UniversalProvider<WaitPayAddressBean> {

    public OrderWaitPayAddressProvider(Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }

    @Override
    public UniversalViewHolder<WaitPayAddressBean> realNewInstance(View v) {
        return new OrderWaitPayAddressViewHolder(v);
    }
}
