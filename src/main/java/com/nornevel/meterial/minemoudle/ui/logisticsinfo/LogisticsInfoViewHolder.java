/*
 * Binds one tracking entry, its address and date, into a row and marks the first row as the
 * current step.
 */
package com.nornevel.meterial.minemoudle.ui.logisticsinfo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.LogisticsInfoBean;
import com.daltafen.universal.UniversalViewHolder;

public class LogisticsInfoViewHolder extends UniversalViewHolder<LogisticsInfoBean.InfolistBean> {
    private Context context;

    public LogisticsInfoViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;

    }

    private ImageView mImState;
    private TextView mTvAddress;
    private TextView mTvDate;

    @Override
    protected void initView(View itemView) {
        mImState = (ImageView) itemView.findViewById(R.id.im_state);
        mTvAddress = (TextView) itemView.findViewById(R.id.tv_address);
        mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
    }

    @Override
    public void refreshUi(LogisticsInfoBean.InfolistBean data) {
        mTvAddress.setText(data.getAddress());
        mTvDate.setText(data.getDate());
        // mPosition 0 is the first entry in the list: its icon is selected and its text keeps the
        // layout colour. Every later row gets an unselected icon and text colour 0xff888888, an
        // opaque grey in ARGB form.
        if (mPosition == 0) {
            mImState.setSelected(true);
        } else {
            mImState.setSelected(false);
            mTvAddress.setTextColor(0xff888888);
            mTvDate.setTextColor(0xff888888);
        }
    }
}
