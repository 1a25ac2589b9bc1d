/*
 * Item provider for String rows in the search list; each item view it is handed is wrapped in a
 * SearchOneViewHolder.
 */
package com.nornevel.meterial.homemodule.ui.homeseach;

import android.content.Context;
import android.view.View;

import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class SearchOneProvider extends UniversalProvider<String> {
    public SearchOneProvider(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public UniversalViewHolder<String> realNewInstance(View itemView) {
        return new SearchOneViewHolder(itemView);
    }
}
