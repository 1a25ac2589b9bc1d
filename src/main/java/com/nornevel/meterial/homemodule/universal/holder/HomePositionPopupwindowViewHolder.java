/*
 * Displays one city name string, and posts a HomePositionPopupwindowItemEvent carrying mData when
 * either tv_city or v_city is tapped.
 */
package com.nornevel.meterial.homemodule.universal.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornevel.meterial.homemodule.R2;
import com.nornevel.meterial.homemodule.bean.event.HomePositionPopupwindowItemEvent;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

public class HomePositionPopupwindowViewHolder extends UniversalViewHolder<String> {

    @BindView(R2.id.tv_city)
    TextView mTvCity;

    @OnClick(R2.id.tv_city)
    void onClickTvCity() {
        HomePositionPopupwindowItemEvent event=new HomePositionPopupwindowItemEvent();
        // Both handlers build identical events, so subscribers cannot tell which of the two views
        // was tapped.
        event.city = this.mData;
        EventBus.getDefault().post(event);
    }

    @OnClick(R2.id.v_city)
    void onCLickforVCity() {
        HomePositionPopupwindowItemEvent event=new HomePositionPopupwindowItemEvent();
        event.city = this.mData;
        EventBus.getDefault().post(event);
    }

    public HomePositionPopupwindowViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    protected void initView(View itemView) {

    }

    @Override
    public void refreshUi(String data) {
        // Only the text is set here, and the click handlers read mData rather than the label.
        mTvCity.setText(data);
    }
}
