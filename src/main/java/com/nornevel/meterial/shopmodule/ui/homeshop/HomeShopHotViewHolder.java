/*
 * Row holder for one hot product. ButterKnife binds its views in the constructor, and refreshUi
 * fills them from a HotDataEntity. Tapping the goods area posts a ShopHomeHolderEvent with the
 * item id to the default EventBus, where HomeShopActivity picks it up.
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

public class HomeShopHotViewHolder extends UniversalViewHolder<HomeShopBean.HotDataEntity> {
    @BindView(R2.id.iv_product)
    ImageView mIvProduct;
    @BindView(R2.id.tv_decs)
    TextView mTvDecs;
    @BindView(R2.id.tv_position)
    TextView mTvPosition;
    @BindView(R2.id.tv_price)
    TextView mTvPrice;
    @BindView(R2.id.tv_average)
    TextView mTvAverage;
    @BindView(R2.id.ll_goods)
    LinearLayout mLlGoods;
    @BindView(R2.id.ll_hot)
    LinearLayout mLlHot;

    @OnClick(R2.id.ll_goods)
    void onClickForLlGoods() {
        // The id comes from mData, which the base holder class keeps.
        ShopHomeHolderEvent event = new ShopHomeHolderEvent();
        event.id = mData.getId();
        EventBus.getDefault().post(event);
    }


    public HomeShopHotViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void initView(View itemView) {

    }

    @Override
    public void refreshUi(HomeShopBean.HotDataEntity data) {
        // Only the row whose mPosition is 0 shows the ll_hot view; every other row hides it.
        if (mPosition == 0) {
            mLlHot.setVisibility(View.VISIBLE);
        } else {
            mLlHot.setVisibility(View.GONE);
        }
        mTvDecs.setText(data.getProductname());
        // Example: a webprice of 12 and units of kg render as a small red ¥, a large red 12, then
        // 元/kg in the last font color.
        mTvPrice.setText(Html.fromHtml("<small><font color='red'>¥</font></small><big><font color='red'>" + data.getWebprice() + "</font></big>" + "<font color='#9000000'>元/" + data.getUnits() + "</font>"));
        mTvPosition.setText(data.getCname());
        mTvAverage.setText(data.getFreight());
        ImageLoaderUtils.loadImageView(data.getPic(), mIvProduct);
    }

}
