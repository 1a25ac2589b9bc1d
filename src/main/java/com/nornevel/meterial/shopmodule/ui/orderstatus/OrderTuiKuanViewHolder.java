/*
 * Shows one refund reason as text beside a checkbox and reports that reason through EventBus
 * whenever the box changes.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.event.RefundReasonEvent;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

public class OrderTuiKuanViewHolder extends UniversalViewHolder<String> {
    TextView tv_fundson;
    AppCompatCheckBox cb_fundson;

    public OrderTuiKuanViewHolder(View v) {
        super(v);
    }

    @Override
    protected void initView(View v) {
        cb_fundson = (AppCompatCheckBox) v.findViewById(R.id.cb_fundson);
        tv_fundson = (TextView) v.findViewById(R.id.tv_fundson);
        // The box starts unchecked when the views are first looked up.
        cb_fundson.setChecked(false);
    }

    @Override
    public void refreshUi(final String data) {

        tv_fundson.setText(data);
        // The listener is replaced on every refresh so that it posts the current data. It fires on
        // both checking and unchecking, and the event carries only the reason, not the checked
        // state.
        cb_fundson.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RefundReasonEvent refundReasonEvent = new RefundReasonEvent();
                refundReasonEvent.refundReason = data;
                EventBus.getDefault().post(refundReasonEvent);

            }
        });

    }
}
