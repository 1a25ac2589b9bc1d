/*
 * Fills one shop-list row from a ShopListResultBean: brand, slogan, an HTML-styled price line and
 * the product image. A tap on the goods container becomes an event bus post that carries the
 * item's id.
 */
package com.nornevel.meterial.shopmodule.ui.shoplist;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.nornevel.meterial.shopmodule.R2;
import com.nornevel.meterial.shopmodule.bean.ShopListResultBean;
import com.nornevel.meterial.shopmodule.bean.event.ShopListHolderEvent;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

public class ShopListViewHolder extends UniversalViewHolder<ShopListResultBean> {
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

    public ShopListViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    @Override
    protected void initView(View v) {
    }

    @Override
    public void refreshUi(ShopListResultBean data) {

        mTvDecs.setText(data.getBrandname());
        // The slogan goes into mTvPrice, and the price itself is shown in mTvsg below.
        mTvPrice.setText(data.getSlogan());

        // Builds the price line as HTML: a small red currency sign, the web price in large red
        // text, then a small per-unit suffix. For webprice 12 and units "kg" it renders ¥12
        // followed by 元/kg.
        Spanned sp = Html.fromHtml("<small><font color='red'>¥</font></small>" +
                "<big><font color='red'>" + data.getWebprice() + "</font></big><small color='#9900000'>元/" + data.getUnits() + "</small>");
        mTvsg.setText(sp);
        // The image is loaded from the bean's pic value into the product image view.
        ImageLoaderUtils.loadImageView(data.getPic(), mIvProduct);
    }

    @OnClick(R2.id.ll_goods)
    void onClickForLlGoods() {
        ShopListHolderEvent event = new ShopListHolderEvent();
        // Only the item id is put on the event. It is read from the inherited mData field.
        event.id = mData.getId();
        EventBus.getDefault().post(event);
    }
}
