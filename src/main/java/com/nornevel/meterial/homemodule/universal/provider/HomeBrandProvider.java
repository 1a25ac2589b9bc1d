/*
 * Item provider for String entries shown as brands: it passes the context and layout id on to
 * UniversalProvider and wraps each item view in a HomeBrandViewHolder.
 */
package com.nornevel.meterial.homemodule.universal.provider;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.homemodule.universal.holder.HomeBrandViewHolder;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class HomeBrandProvider extends UniversalProvider<String> {
    public HomeBrandProvider(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public UniversalViewHolder<String> realNewInstance(View itemView) {
        return new HomeBrandViewHolder(itemView);
    }
}
