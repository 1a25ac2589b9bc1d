/*
 * Renders one HomeProductGoodBean as a product row: image, brand name, slogan and an HTML-styled
 * price per unit. A tap on the goods layout posts a HomeShopHolderEvent on the default EventBus,
 * carrying the product id as text.
 */
package com.nornevel.meterial.homemodule.universal.holder;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornevel.meterial.homemodule.R2;
import com.nornevel.meterial.homemodule.bean.HomeProductGoodBean;
import com.nornevel.meterial.homemodule.bean.event.HomeShopHolderEvent;
import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

public class HomeListViewHolder extends UniversalViewHolder<HomeProductGoodBean> {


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
    @BindView(R2.id.tv_gs)
    TextView mTvsg;
    @BindView(R2.id.ll_goods)
    LinearLayout mLlGoods;

    @Override
    protected void initView(View holderRootView) {
    }

    @Override
    public void refreshUi(HomeProductGoodBean data) {
        // The brand name goes into the description view and the slogan into the price view.
        mTvDecs.setText(data.getBrandname());
        mTvPrice.setText(data.getSlogan());
        // Html.fromHtml builds styled text: a small red currency sign, the price in larger red
        // text, then a small suffix ending in the bean's units. For price 12.5 and unit kg it
        // reads ¥12.5元/kg.
        mTvsg.setText(Html.fromHtml("<small><font color='red'>¥</font></small><big><font color='red'>" + data.getWebprice() + "</font></big>" +
                "<small color='#9900000'>元/" + data.getUnits() + "</small>"));
        ImageLoaderUtils.loadImageView(data.getPic(), mIvProduct);
    }

    @OnClick({R2.id.ll_goods})
    void onClickForLlGoods() {
        HomeShopHolderEvent event = new HomeShopHolderEvent();
        // mData is read at click time, so the id sent is that of the currently bound product.
        event.id = mData.getId() + "";
        EventBus.getDefault().post(event);
    }

    public HomeListViewHolder(View rootView) {
        super(rootView);
        ButterKnife.bind(this, rootView);
    }

}
