/*
 * Pairs a row layout id with ShopListBrandViewHolder so brand results can be listed;
 * realNewInstance wraps each row view it is given in a new holder that renders a
 * ShopListResultBean.
 */
package com.nornevel.meterial.shopmodule.ui.shoplist;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.shopmodule.bean.ShopListResultBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class ShopListBrandProvider extends UniversalProvider<ShopListResultBean> {
    public ShopListBrandProvider(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public UniversalViewHolder<ShopListResultBean> realNewInstance(View view) {
        return new ShopListBrandViewHolder(view);
    }
}
