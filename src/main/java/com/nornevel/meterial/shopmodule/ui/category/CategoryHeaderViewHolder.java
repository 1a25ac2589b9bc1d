/*
 * Binds the header row above the category list. A tap anywhere on the row posts an empty
 * CategoryHeaderEvent on the default EventBus to whichever subscriber is registered.
 */
package com.nornevel.meterial.shopmodule.ui.category;

import android.view.View;

import com.nornevel.meterial.shopmodule.bean.event.CategoryHeaderEvent;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

/**
 * "All products" above the categories.
 */
public class CategoryHeaderViewHolder extends UniversalViewHolder<Object> {

    public CategoryHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CategoryHeaderEvent());
            }
        });
    }

    /**
     * Nothing in the header depends on the item, so binding has nothing to update.
     */
    @Override
    public void refreshUi(Object data) {
    }
}
