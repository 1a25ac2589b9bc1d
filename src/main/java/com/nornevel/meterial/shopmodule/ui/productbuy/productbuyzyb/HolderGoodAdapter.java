/*
 * Fills one row of the item_productitem layout for each product of an order: the goods name, its
 * attribute text, the count prefixed with "x", an HTML-styled price with its unit, and the
 * picture, which ImageLoaderUtils loads from the product's pic value. BaseQuickAdapter calls
 * convert once for each row it binds, so all the work happens there.
 */
package com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.PlaceOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HolderGoodAdapter extends BaseQuickAdapter<PlaceOrderBean.OrderListBean.ProductListBean,BaseViewHolder> {

    private ImageView mIvProduct;
    private TextView mTvDesc;
    private TextView mTvProductType;
    private TextView mTvPrice;
    private TextView mTvNumber;


    public HolderGoodAdapter() {
        super(R.layout.item_productitem);
    }


    @Override
    protected void convert(BaseViewHolder helper, PlaceOrderBean.OrderListBean.ProductListBean item) {
        // The view fields are looked up again on every bind, so they only ever refer to the views
        // of the row bound most recently.
        mIvProduct = helper.getView(R.id.iv_product);
        mTvDesc = helper.getView(R.id.tv_desc);
        mTvProductType = helper.getView(R.id.tv_product_type);
        mTvPrice = helper.getView(R.id.tv_price);
        mTvNumber = helper.getView(R.id.tv_number);

        mTvDesc.setText(item.getGoodsname());

        mTvProductType.setText(item.getAttr());
        mTvNumber.setText("x" + item.getCount());

        // Html.fromHtml turns the markup into styled text: a small red currency sign, the price in
        // large red type, then a slash and the unit in small type.
        mTvPrice.setText(Html.fromHtml("<small><font color='red'>¥</font></small><big><font color='red'>" + item.getPrice() + "</font></big><small color='#9900000'>元/"
                + item.getUnits() + "</small>"));

        ImageLoaderUtils.loadImageView(item.getPic(),mIvProduct);

    }



}
