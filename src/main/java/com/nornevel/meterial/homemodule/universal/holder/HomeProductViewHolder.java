/*
 * Shows a product's background image, name, address and phone, and posts a HomeProductEvent built
 * from mData's id, topic, tel and pic when the root layout is tapped. Unlike the other holders, it
 * binds its views in initView rather than in the constructor.
 */
package com.nornevel.meterial.homemodule.universal.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornevel.meterial.homemodule.R2;
import com.nornevel.meterial.homemodule.bean.HomeProductBean;
import com.nornevel.meterial.homemodule.bean.event.HomeProductEvent;
import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

public class HomeProductViewHolder extends UniversalViewHolder<HomeProductBean> {

    @BindView(R2.id.iv_product)
    ImageView mIvProduct;

    @BindView(R2.id.tv_product_name)
    TextView mTvProductName;

    @BindView(R2.id.tv_address)
    TextView mTvAddress;

    @BindView(R2.id.tv_phone)
    TextView mTvPhone;

    @OnClick(R2.id.rl_root)
    void onClickForRlRoot(){
        HomeProductEvent event=new HomeProductEvent();
        // The event takes getPic while the row displays getBgpic, so the two image fields are used
        // separately.
        event.id=mData.getId();
        event.name=mData.getTopic();
        event.phone=mData.getTel();
        event.pic=mData.getPic();
        EventBus.getDefault().post(event);
    }

    public HomeProductViewHolder(View itemView) {
        // No bind happens here; the fields stay null until initView runs, so refreshUi and the
        // click handler depend on it being called first.
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void refreshUi(HomeProductBean data) {

        // The image loads from getBgpic through ImageLoaderUtils, and the three text fields are
        // then set directly.
        ImageLoaderUtils.loadImageView(data.getBgpic(),mIvProduct);

        mTvProductName.setText(data.getTopic());
        mTvAddress.setText(data.getAddress());
        mTvPhone.setText(data.getTel());
    }
}
