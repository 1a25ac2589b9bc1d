/*
 * Supplies an AddressViewHolder for each row of a UniversalProvider-backed list of AddressBean,
 * passing the context and item layout to its base.
 */
package com.nornevel.meterial.shopmodule.ui.address;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.shopmodule.bean.AddressBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class AddressProvider extends UniversalProvider<AddressBean> {

    public AddressProvider(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    public UniversalViewHolder<AddressBean> realNewInstance(View itemView) {
        return new AddressViewHolder(itemView);
    }
}
