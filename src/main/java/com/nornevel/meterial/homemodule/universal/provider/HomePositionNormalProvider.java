/*
 * Item provider for a single HomePositionInfoBean: the constructor forwards context and layout id
 * to the base provider, and realNewInstance creates a HomePositionNormalItemViewHolder around each
 * item view, so every position entry gets its own holder.
 */
package com.nornevel.meterial.homemodule.universal.provider;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.homemodule.bean.HomePositionInfoBean;
import com.nornevel.meterial.homemodule.universal.holder.HomePositionNormalItemViewHolder;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class HomePositionNormalProvider extends UniversalProvider<HomePositionInfoBean> {

    public HomePositionNormalProvider(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public UniversalViewHolder<HomePositionInfoBean> realNewInstance(View itemView) {
        return new HomePositionNormalItemViewHolder(itemView);
    }
}
