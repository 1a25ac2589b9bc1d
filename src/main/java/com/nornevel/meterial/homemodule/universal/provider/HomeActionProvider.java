/*
 * Item provider whose data is a whole list of HomeActionBean rather than one bean, so a single
 * holder receives every action at once.
 */
package com.nornevel.meterial.homemodule.universal.provider;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.homemodule.bean.HomeActionBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

import java.util.List;

public class HomeActionProvider extends UniversalProvider<List<HomeActionBean>> {

    public HomeActionProvider(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public UniversalViewHolder<List<HomeActionBean>> realNewInstance(View itemView) {
        // This is the holder package's HomeActionViewHolder, typed on the list, not the same-named
        // single-bean class in this package; the full name keeps the two apart.
        return new com.nornevel.meterial.homemodule.universal.holder.HomeActionViewHolder(itemView);
    }
}
