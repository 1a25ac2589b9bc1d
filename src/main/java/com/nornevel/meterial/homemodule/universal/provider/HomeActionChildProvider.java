/*
 * Supplies the item provider for a single HomeActionBean: the constructor forwards context and
 * layout id to the base provider, and realNewInstance wraps each item view it is handed in a
 * HomeActionChildViewHolder that shows one bean.
 */
package com.nornevel.meterial.homemodule.universal.provider;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.homemodule.bean.HomeActionBean;
import com.nornevel.meterial.homemodule.universal.holder.HomeActionChildViewHolder;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class HomeActionChildProvider extends UniversalProvider<HomeActionBean> {
    public HomeActionChildProvider(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public UniversalViewHolder<HomeActionBean> realNewInstance(View itemView) {
        return new HomeActionChildViewHolder(itemView);
    }
}
