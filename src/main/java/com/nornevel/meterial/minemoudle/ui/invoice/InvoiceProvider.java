/*
 * Gives the adapter its row holders: the superclass receives the layout id, and realNewInstance
 * wraps each row view in an InvoiceViewHolder bound to the context.
 */
package com.nornevel.meterial.minemoudle.ui.invoice;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.bean.UserInvoiceBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class InvoiceProvider extends UniversalProvider<UserInvoiceBean> {
    /**
     * Must be the InvoiceActivity, because InvoiceViewHolder casts it.
     */
    private Context context;
    public InvoiceProvider(Context context, int item) {
        super(context, item);
        this.context=context;
    }

    @Override public UniversalViewHolder<UserInvoiceBean> realNewInstance(View view) {
        return new InvoiceViewHolder(view,context);
    }
}
