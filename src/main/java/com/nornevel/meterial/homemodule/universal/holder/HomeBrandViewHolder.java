/*
 * Shows a single brand string in one text view. The view field is bound when initView runs, so
 * refreshUi depends on initView having run first.
 */
package com.nornevel.meterial.homemodule.universal.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.meterial.homemodule.R2;
import com.daltafen.universal.UniversalViewHolder;

public class HomeBrandViewHolder extends UniversalViewHolder<String> {


    @BindView(R2.id.tv_brand)
    TextView mTvBrand;

    @Override
    protected void initView(View holderRootView) {
    ButterKnife.bind(this, holderRootView);
    }

    @Override
    public void refreshUi(String data) {
        mTvBrand.setText(data);
    }

     public HomeBrandViewHolder(View rootView) {
        super(rootView);
    }

}
