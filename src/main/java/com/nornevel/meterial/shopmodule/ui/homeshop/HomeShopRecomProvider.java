/*
 * Plugs recommended-item rows into the universal adapter: the provider is built with an adapter id
 * and, when asked for a holder, wraps the inflated root in a HomeShopRecomViewHolder.
 */
package com.nornevel.meterial.shopmodule.ui.homeshop;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.shopmodule.bean.HomeShopBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class HomeShopRecomProvider extends UniversalProvider<HomeShopBean.RecomDataEntity>{


    public HomeShopRecomProvider(Context context, int adapterId) {
        super(context, adapterId);
    }

    @Override
    public UniversalViewHolder<HomeShopBean.RecomDataEntity> realNewInstance(View root) {
        return new HomeShopRecomViewHolder(root);
    }
}
