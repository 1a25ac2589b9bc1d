/*
 * Holds the cancel and pay text views of a bottom row whose item type is String. Views are bound
 * in initView, and click handlers are attached to both views.
 */
package com.nornevel.meterial.shopmodule.ui.waipay;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornevel.meterial.shopmodule.R2;
import com.daltafen.universal.UniversalViewHolder;

public class OrderWaitPayBottomViewHolder extends UniversalViewHolder<String> {


    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R2.id.tv_pay)
    TextView mTvPay;

    public OrderWaitPayBottomViewHolder(View v) {
        super(v);
    }

    @Override
    protected void initView(View v) {
        ButterKnife.bind(this, v);
    }

    @Override
    public void refreshUi(String data) {

    }

    @OnClick(R2.id.tv_cancel)
    void onClickForTvCancel() {

    }

    @OnClick(R2.id.tv_pay)
    void onClickForTvPay() {

    }
}
