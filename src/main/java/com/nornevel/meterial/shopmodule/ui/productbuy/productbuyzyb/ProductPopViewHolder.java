/*
 * Binds one delivery type to its row: the topic text, and a selected or normal check image taken
 * from isChecked. A tap posts a ProductNotifyEvent that holds the row's position. The holder never
 * changes the checked flag itself, so the mark moves only after a subscriber updates the data and
 * the list redraws.
 */
package com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.PlaceOrderBean;
import com.nornevel.meterial.shopmodule.bean.event.ProductNotifyEvent;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

/**
 * One delivery type with its checked mark; a tap asks the order page to check this one.
 */
public class ProductPopViewHolder extends UniversalViewHolder<PlaceOrderBean.OrderListBean.DeliveryTypeBean> {

    private TextView mTvTopic;
    private ImageView mIvChecked;

    public ProductPopViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mTvTopic = (TextView) itemView.findViewById(R.id.tv_topic);
        mIvChecked = (ImageView) itemView.findViewById(R.id.iv_checked);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductNotifyEvent event = new ProductNotifyEvent();
                // mPosition is read when the click happens, not when the listener is set, so the
                // event carries whatever position the holder holds at that moment.
                event.position = mPosition;
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void refreshUi(PlaceOrderBean.OrderListBean.DeliveryTypeBean data) {
        mTvTopic.setText(data.getTopic());
        mIvChecked.setImageResource(data.isChecked() ? R.mipmap.address_select : R.mipmap.address_normal);
    }
}
