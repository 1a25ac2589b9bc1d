/*
 * Pairs an AddressBean with an int position in public fields.
 */
package com.nornevel.meterial.shopmodule.bean.event;

import com.nornevel.meterial.shopmodule.bean.AddressBean;

public class ModAddressEvent {
    public AddressBean mAddressBean;
    public int position;
}
