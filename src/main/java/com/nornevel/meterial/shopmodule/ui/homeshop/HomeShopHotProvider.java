/*
 * Adapter provider for the hot section. It is built with a layout id (holder_home_shop in
 * HomeShopActivity) and creates a HomeShopHotViewHolder for each view the adapter hands it.
 */
package com.nornevel.meterial.shopmodule.ui.homeshop;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.shopmodule.bean.HomeShopBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class HomeShopHotProvider extends UniversalProvider<HomeShopBean.HotDataEntity> {


    public HomeShopHotProvider(Context context, int matchId) {
        super(context, matchId);
    }

    @Override
    public UniversalViewHolder<HomeShopBean.HotDataEntity> realNewInstance(View view) {
        return new HomeShopHotViewHolder(view);
    }

}
