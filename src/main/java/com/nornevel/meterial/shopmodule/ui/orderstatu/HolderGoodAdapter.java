/*
 * Binds each product of an order to one item row: its picture, name, attribute, a price line and a
 * count line, both ending in the product's unit.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatu;

import android.widget.ImageView;
import android.widget.TextView;

import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.OrderStatusBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The products of one order in the order list, inflated from item_order_good. A tap on a product
 * reaches the adapter's OnItemChildClickListener, which ProductOrderAdapter sets to open the order.
 */
public class HolderGoodAdapter extends BaseQuickAdapter<OrderStatusBean.ProDataEntity, BaseViewHolder> {

    public HolderGoodAdapter() {
        super(R.layout.item_order_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderStatusBean.ProDataEntity item) {
        ImageLoaderUtils.loadImageView(item.getPic(), (ImageView) helper.getView(R.id.iv_product));
        ((TextView) helper.getView(R.id.tv_desc)).setText(item.getProductname());
        ((TextView) helper.getView(R.id.tv_product_type)).setText(item.getAttrname());
        ((TextView) helper.getView(R.id.tv_price)).setText("\u00a5" + item.getPrice() + "元/" + item.getUnits());
        ((TextView) helper.getView(R.id.tv_number)).setText(" x" + item.getCount() + "/" + item.getUnits());
        // The whole product block is the child-click target, so a tap anywhere on it counts as one
        // click.
        helper.addOnClickListener(R.id.ll_good);
    }
}
