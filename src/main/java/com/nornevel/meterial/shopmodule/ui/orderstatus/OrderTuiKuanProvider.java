/*
 * Supplies the rows of the refund reasons pop-up. The adapter calls realNewInstance for each row
 * view, which wraps the view in an OrderTuiKuanViewHolder for one reason string.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus;

import android.content.Context;
import android.view.View;

import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

/**
 * Rows of the refund reasons pop-up.
 */
public class OrderTuiKuanProvider extends UniversalProvider<String> {
    public OrderTuiKuanProvider(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public UniversalViewHolder<String> realNewInstance(View v) {
        return new OrderTuiKuanViewHolder(v);
    }
}
