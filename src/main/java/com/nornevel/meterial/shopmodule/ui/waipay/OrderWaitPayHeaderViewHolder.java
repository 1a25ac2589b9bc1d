/*
 * Shows one String as the date of a header row: initView binds the three views with ButterKnife,
 * and refreshUi writes only mTvDate, leaving mTvStatus and mIvStatus untouched.
 */
package com.nornevel.meterial.shopmodule.ui.waipay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.meterial.shopmodule.R;
import com.daltafen.universal.UniversalViewHolder;

public class OrderWaitPayHeaderViewHolder extends UniversalViewHolder<String> {

    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;

    public OrderWaitPayHeaderViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void refreshUi(String data) {
        mTvDate.setText(data);
    }
}
