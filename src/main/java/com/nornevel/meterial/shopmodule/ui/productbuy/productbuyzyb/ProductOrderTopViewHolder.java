package com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.PlaceOrderBean;
import com.nornevel.meterial.shopmodule.bean.event.UserAddressEvent;

import de.greenrobot.event.EventBus;

/**
 * The order page's address header: the receiver, phone and address, or a prompt to add one. A tap
 * asks the page to open the address list.
 */
public class ProductOrderTopViewHolder {

    private final View mLlAddress;
    private final TextView mTvUser;
    private final TextView mTvPhone;
    private final TextView mTvAddress;
    private final TextView mTvNoAddress;

    public ProductOrderTopViewHolder(Context context, View view) {
        mLlAddress = view.findViewById(R.id.ll_address);
        mTvUser = (TextView) view.findViewById(R.id.tv_user);
        mTvPhone = (TextView) view.findViewById(R.id.tv_phone);
        mTvAddress = (TextView) view.findViewById(R.id.tv_address);
        mTvNoAddress = (TextView) view.findViewById(R.id.tv_no_address);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new UserAddressEvent());
            }
        });
    }

    public void refreshUi(PlaceOrderBean.AddressBean address) {
        if (address == null) {
            mLlAddress.setVisibility(View.GONE);
            mTvNoAddress.setVisibility(View.VISIBLE);
        } else {
            mLlAddress.setVisibility(View.VISIBLE);
            mTvNoAddress.setVisibility(View.GONE);
            mTvUser.setText(address.getUser());
            mTvPhone.setText(address.getPhone());
            mTvAddress.setText(address.getPname() + address.getCname() + address.getRname() + address.getAddress());
        }
    }
}
