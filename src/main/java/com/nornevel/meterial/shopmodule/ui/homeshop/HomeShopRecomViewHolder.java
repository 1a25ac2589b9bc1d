/*
 * Displays one recommended product row and reports taps on it. Butter Knife binds the views in
 * initView, and refreshUi fills them from a RecomDataEntity. A tap on the goods area posts a
 * ShopHomeHolderEvent carrying the product id on the default EventBus.
 */
package com.nornevel.meterial.shopmodule.ui.homeshop;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.nornevel.meterial.shopmodule.R2;
import com.nornevel.meterial.shopmodule.bean.HomeShopBean;
import com.nornevel.meterial.shopmodule.bean.event.ShopHomeHolderEvent;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

public class HomeShopRecomViewHolder extends UniversalViewHolder<HomeShopBean.RecomDataEntity> {

    @BindView(R2.id.tv_desc)
    TextView mTvDesc;
    @BindView(R2.id.tv_position)
    TextView mTvPosition;
    @BindView(R2.id.tv_price)
    TextView mTvPrice;
    @BindView(R2.id.tv_freight)
    TextView mTvFreight;
    @BindView(R2.id.iv_product)
    ImageView mIvProduct;
    @BindView(R2.id.ll_recom)
    LinearLayout mLlRecom;

    public HomeShopRecomViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void refreshUi(HomeShopBean.RecomDataEntity data) {
        // Only the item the presenter flagged as header shows the section bar; setting GONE on the
        // others also clears the bar on recycled holders.
        if(data.isHeader()){
            mLlRecom.setVisibility(View.VISIBLE);
        }else {
            mLlRecom.setVisibility(View.GONE);
        }
        mTvDesc.setText(data.getProductname());
        // Price is built as HTML: a small red currency sign, the web price in large red text, then
        // the unit after it.
        mTvPrice.setText(Html.fromHtml("<small><font color='red'>¥</font></small><big><font color='red'>"+data.getWebprice()+"</font></big><font color='#9000000'>元/"+data.getUnits()+"</font>"));
        mTvPosition.setText(data.getCname());
        mTvFreight.setText(data.getFreight());
        ImageLoaderUtils.loadImageView(data.getPic(),mIvProduct);
    }

    @OnClick(R2.id.ll_goods)
    void onClickForLlGoods(){
        ShopHomeHolderEvent shopHomeHolderEvent = new ShopHomeHolderEvent();
        // mData comes from the base holder; the event carries only the product id, and subscribers
        // decide what to open.
        shopHomeHolderEvent.id = mData.getId();
        EventBus.getDefault().post(shopHomeHolderEvent);
    }
}
