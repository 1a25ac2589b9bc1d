/*
 * Pairs a row layout id with ShopListViewHolder for ShopListResultBean rows; realNewInstance wraps
 * each row view it receives in a new holder, the same way ShopListBrandProvider does.
 */
package com.nornevel.meterial.shopmodule.ui.shoplist;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.shopmodule.bean.ShopListResultBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class ShopListProvider extends UniversalProvider<ShopListResultBean> {
    public ShopListProvider(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public UniversalViewHolder<ShopListResultBean> realNewInstance(View view) {
        return new ShopListViewHolder(view);
    }
}
