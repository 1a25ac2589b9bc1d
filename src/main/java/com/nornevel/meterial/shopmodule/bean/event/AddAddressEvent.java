/*
 * Pairs an AddressBean with a boolean default flag in public fields, with no logic.
 */
package com.nornevel.meterial.shopmodule.bean.event;

import com.nornevel.meterial.shopmodule.bean.AddressBean;

public class AddAddressEvent {
    public AddressBean mAddressBean;
    public boolean mIsDefault;
}
