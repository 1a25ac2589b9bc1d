/*
 * Item provider for a list of BannerBean, so one holder receives every banner together;
 * realNewInstance hands each item view to a HomeBannerViewHolder, and the layout id goes to the
 * base provider unchanged.
 */
package com.nornevel.meterial.homemodule.universal.provider;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.homemodule.bean.BannerBean;
import com.nornevel.meterial.homemodule.universal.holder.HomeBannerViewHolder;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

import java.util.List;

public class HomeBannerProvider extends UniversalProvider<List<BannerBean>> {
    public HomeBannerProvider(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public UniversalViewHolder<List<BannerBean>> realNewInstance(View itemView) {
        return new HomeBannerViewHolder(itemView);
    }
}
