/*
 * Item provider declared on the raw UniversalProvider type, so the compiler does not check its
 * data type; each item view is wrapped in a HomeListViewHolder, whose own code decides what data
 * it accepts.
 */
package com.nornevel.meterial.homemodule.universal.provider;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.homemodule.universal.holder.HomeListViewHolder;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class HomeProductProvider extends UniversalProvider {
    public HomeProductProvider(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public UniversalViewHolder realNewInstance(View itemView) {
        return new HomeListViewHolder(itemView);
    }
}
