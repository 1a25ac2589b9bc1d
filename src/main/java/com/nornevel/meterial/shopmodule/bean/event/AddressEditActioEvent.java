/*
 * Pairs an AddressBean with an int position in public mutable fields.
 */
package com.nornevel.meterial.shopmodule.bean.event;

import com.nornevel.meterial.shopmodule.bean.AddressBean;

public class AddressEditActioEvent {
    public AddressBean mAddressBean;
    public int position;
}
