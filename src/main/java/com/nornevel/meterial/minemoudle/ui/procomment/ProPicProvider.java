/*
 * Plugs picture cells into UniversalProvider: the layout id goes to the base class, and each item
 * view is wrapped in a ProPicViewHolder.
 */
package com.nornevel.meterial.minemoudle.ui.procomment;

import android.content.Context;
import android.view.View;

import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

/**
 * Makes the cells of a comment's picture grid; each item is a picture's URL.
 */
public class ProPicProvider extends UniversalProvider<String> {

    public ProPicProvider(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public UniversalViewHolder<String> realNewInstance(View itemView) {
        return new ProPicViewHolder(itemView);
    }
}
