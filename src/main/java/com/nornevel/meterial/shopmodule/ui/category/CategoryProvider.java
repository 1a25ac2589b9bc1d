/*
 * Supplies the universal list adapter with the holder for category rows. The base keeps the
 * context and row layout, and realNewInstance wraps each inflated row view in a
 * CategoryViewHolder.
 */
package com.nornevel.meterial.shopmodule.ui.category;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.publiclibrary.bean.CategoryBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class CategoryProvider extends UniversalProvider<CategoryBean.DataEntity> {
    public CategoryProvider(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public UniversalViewHolder<CategoryBean.DataEntity> realNewInstance(View view) {
        return new CategoryViewHolder(view);
    }
}
