/*
 * Binds one pay record to a list row: initView looks up four text views once, and refreshUi fills
 * them from the record each time the row shows data.
 */
package com.nornevel.meterial.minemoudle.ui.useramount;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.AmountBean;
import com.daltafen.universal.UniversalViewHolder;

public class AmountViewHolder extends UniversalViewHolder<AmountBean.PayRecordBean> {


    private TextView mTvType;
    private TextView mTvDate;
    private TextView mTvMoney;
    private TextView mTvNum;

    public AmountViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View mView) {
        mTvType = (TextView) mView.findViewById(R.id.tv_type);
        mTvDate = (TextView) mView.findViewById(R.id.tv_date);
        mTvMoney = (TextView) mView.findViewById(R.id.tv_money);
        mTvNum = (TextView) mView.findViewById(R.id.tv_num);
    }

    @Override
    public void refreshUi(AmountBean.PayRecordBean data) {
        // The record's colour value is spliced into a font tag, so the type name shows in that
        // colour.
        mTvType.setText(Html.fromHtml("<font color='"+data.getColor()+"'>" + data.getName()+"</font>"));
        mTvMoney.setText("余额" + data.getAmount());
        mTvDate.setText(data.getDate());
        // Price is a numeric string; positives get a leading plus, e.g. "12.5" shows "+12.5",
        // while "-3" and "0" show as given. A non-numeric price throws NumberFormatException.
        if (Float.valueOf(data.getPrice()) > 0) {
            mTvNum.setText("+"+data.getPrice());
        } else {
            mTvNum.setText(data.getPrice());
        }
    }
}
