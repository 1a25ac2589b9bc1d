/*
 * Supplies the pay-record list with its row layout and, through realNewInstance, an
 * AmountViewHolder for each inflated row view, so each row is drawn by that holder's refreshUi.
 */
package com.nornevel.meterial.minemoudle.ui.useramount;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.bean.AmountBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class AmountProvider extends UniversalProvider<AmountBean.PayRecordBean> {


    public AmountProvider(Context context, int itemLayout) {
        super(context, itemLayout);
    }

    @Override
    public UniversalViewHolder<AmountBean.PayRecordBean> realNewInstance(View itemView) {
        return new AmountViewHolder(itemView);
    }
}
