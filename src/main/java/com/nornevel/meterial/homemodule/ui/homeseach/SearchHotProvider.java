/*
 * Passes a layout resource id to the UniversalProvider base and supplies SearchHotViewHolder as
 * the holder for each new view, so hot-search BannerBean rows render through that holder.
 */
package com.nornevel.meterial.homemodule.ui.homeseach;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.homemodule.bean.BannerBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class SearchHotProvider extends UniversalProvider<BannerBean> {


    public SearchHotProvider(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public UniversalViewHolder<BannerBean> realNewInstance(View view) {
        return new SearchHotViewHolder(view);
    }
}
