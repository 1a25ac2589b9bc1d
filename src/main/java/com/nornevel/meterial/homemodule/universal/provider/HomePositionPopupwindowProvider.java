/*
 * Item provider for String entries of the position popup window; the layout id goes unchanged to
 * UniversalProvider.
 */
package com.nornevel.meterial.homemodule.universal.provider;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.homemodule.universal.holder.HomePositionPopupwindowViewHolder;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class HomePositionPopupwindowProvider extends UniversalProvider<String> {
    public HomePositionPopupwindowProvider(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public UniversalViewHolder<String> realNewInstance(View itemView) {
        return new HomePositionPopupwindowViewHolder(itemView);
    }
}
