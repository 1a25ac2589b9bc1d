/*
 * Shows one city row from the list that HomePositionPresenter.getDatas returns, displaying the
 * initial pinyin letter only where it differs from the preceding city's letter, and a divider line
 * otherwise. Tapping the city name posts the row's bean itself to the default EventBus.
 */
package com.nornevel.meterial.homemodule.universal.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornevel.meterial.homemodule.R2;
import com.nornevel.meterial.homemodule.bean.HomePositionInfoBean;
import com.nornevel.meterial.homemodule.ui.homeposition.HomePositionPresenter;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

public class HomePositionNormalItemViewHolder extends UniversalViewHolder<HomePositionInfoBean>{

    @BindView(R2.id.tv_english)
    TextView mTvEnglish;

    @BindView(R2.id.v_line)
    View mVLine;

    @BindView(R2.id.tv_city)
    TextView mTvCity;

    @OnClick(R2.id.tv_city)
    void onClickForTvCity(){
        // Subscribers receive a HomePositionInfoBean directly, not a wrapper event type.
        EventBus.getDefault().post(mData);
    }

    public HomePositionNormalItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    protected void initView(View itemView) {

    }

    @Override
    public void refreshUi(HomePositionInfoBean data) {
        List<HomePositionInfoBean> mDatas= HomePositionPresenter.getDatas();
        // Show the initial letter only when the previous city starts with a different one
        int topIndex=mPosition-2;
        // Both pinyin strings must be non-empty, since substring(0,1) throws on an empty string.
        if (topIndex!=-1&&mDatas.get(topIndex).getPinYin().substring(0,1).equals(data.getPinYin().substring(0,1))){
            mVLine.setVisibility(View.VISIBLE);
            mTvEnglish.setVisibility(View.GONE);
        }else{
            mVLine.setVisibility(View.GONE);
            mTvEnglish.setVisibility(View.VISIBLE);
            mTvEnglish.setText(data.getPinYin().substring(0,1));
        }

        // getChina supplies the displayed name, while only getPinYin drives the letter header.
        mTvCity.setText(data.getChina());
    }
}
