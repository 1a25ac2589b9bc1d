/*
 * View holder typed on a single HomeActionBean; its constructor binds this holder's
 * ButterKnife-annotated fields to the given item view before any refresh.
 */
package com.nornevel.meterial.homemodule.universal.provider;

import android.view.View;

import butterknife.ButterKnife;

import com.nornevel.meterial.homemodule.bean.HomeActionBean;
import com.daltafen.universal.UniversalViewHolder;

public class HomeActionViewHolder extends UniversalViewHolder<HomeActionBean> {


    public HomeActionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void initView(View itemView) {

    }

    @Override
    public void refreshUi(HomeActionBean bean) {

    }

}
