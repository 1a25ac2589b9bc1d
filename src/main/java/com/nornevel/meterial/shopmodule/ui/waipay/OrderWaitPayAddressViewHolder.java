/*
 * Shows one delivery address on the pending-payment screen, filling receiver, phone and address
 * texts from a WaitPayAddressBean. Its views are bound in initView.
 */
package com.nornevel.meterial.shopmodule.ui.waipay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.R2;
import com.nornevel.meterial.shopmodule.bean.WaitPayAddressBean;
import com.daltafen.universal.UniversalViewHolder;

public class OrderWaitPayAddressViewHolder extends UniversalViewHolder<WaitPayAddressBean> {
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;
    @BindView(R2.id.tv_position)
    TextView mTvPosition;
    @BindView(R2.id.tv_add_address)
    TextView mTvAddAddress;
    @BindView(R2.id.iv_arr)
    ImageView mIvArr;
    @BindView(R2.id.ll_address)
    LinearLayout mLlAddress;

    public OrderWaitPayAddressViewHolder(View v) {
        super(v);
    }

    @Override
    protected void initView(View v) {
        ButterKnife.bind(this, v);
    }

    @Override
    public void refreshUi(WaitPayAddressBean data) {
        // The row layout also has an add-address prompt and an arrow. Here they are hidden, and
        // the filled address block is forced visible on a white background, so the row always
        // shows a fixed address.
        mIvArr.setVisibility(View.GONE);
        mTvAddAddress.setVisibility(View.GONE);
        mLlAddress.setVisibility(View.VISIBLE);
        mLlAddress.setBackgroundResource(R.color.white);
        // The receiver and address get fixed label prefixes, and the phone is shown bare.
        mTvName.setText("收货人：" + data.getReceiver());
        mTvPhone.setText(data.getMobile());
        mTvPosition.setText("收货地址：" + data.getAddress());
    }
}
