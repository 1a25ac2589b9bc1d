/*
 * Renders a two-entry list as a pair of city labels, each with its own selection mark and text
 * color, and posts a HomePositionHeaderEvent to the default EventBus when the first label is
 * tapped. The four view fields are filled by the ButterKnife bind in the constructor, so refreshUi
 * relies on that having run.
 */
package com.nornevel.meterial.homemodule.universal.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornevel.meterial.homemodule.R;
import com.nornevel.meterial.homemodule.R2;
import com.nornevel.meterial.homemodule.bean.HomePositionHeaderInfoBean;
import com.nornevel.meterial.homemodule.bean.event.HomePositionHeaderEvent;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

public class HomePositionHeaderViewHolder extends UniversalViewHolder<List<HomePositionHeaderInfoBean>> {

    @BindView(R2.id.tv_current_city)
    TextView mTvCurrentCity;

    @BindView(R2.id.iv_current_selected)
    ImageView mIvCurrentSelected;

    @BindView(R2.id.tv_seek_city)
    TextView mTvSeekCity;

    @BindView(R2.id.iv_seek_selected)
    ImageView mIvSeekSelected;

    @OnClick(R2.id.tv_current_city)
    void onClickForTvCuurentCity() {
        // The event carries no data, so subscribers learn only that the tap happened, not which
        // city is shown.
        EventBus.getDefault().post(new HomePositionHeaderEvent());
    }

    public HomePositionHeaderViewHolder(View itemView) {
        super(itemView);
        // Until this bind call returns, every @BindView field is null.
        ButterKnife.bind(this,itemView);
    }

    @Override
    protected void initView(View itemView) {

    }

    @Override
    public void refreshUi(List<HomePositionHeaderInfoBean> data) {
        // Expects exactly two entries: the current city and the sought city
        if (data==null||data.size()!=2){
            // A null list or any size other than two leaves the views showing whatever they held
            // before.
            return;
        }

        mTvCurrentCity.setText(data.get(0).getCityName());
        mTvSeekCity.setText(data.get(1).getCityName());
        // Each entry is checked on its own, so both can show as selected at once; INVISIBLE rather
        // than GONE keeps the mark's space in the layout, so the text does not shift.
        if (data.get(0).isSelected()){
            mIvCurrentSelected.setVisibility(View.VISIBLE);
            // The color is looked up through the application context on every refresh.
            mTvCurrentCity.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.status_theme));
        }else{
            mIvCurrentSelected.setVisibility(View.INVISIBLE);
            mTvCurrentCity.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.black));
        }
        if (data.get(1).isSelected()){
            mIvSeekSelected.setVisibility(View.VISIBLE);
            mTvSeekCity.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.status_theme));
        }else{
            mIvSeekSelected.setVisibility(View.INVISIBLE);
            mTvSeekCity.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.black));
        }
    }
}
