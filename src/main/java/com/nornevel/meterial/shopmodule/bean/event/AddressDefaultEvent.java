/*
 * Wraps a single PlaceOrderBean.AddressBean reference in a public field, with nothing else.
 */
package com.nornevel.meterial.shopmodule.bean.event;

import com.nornevel.meterial.shopmodule.bean.PlaceOrderBean;

public class AddressDefaultEvent {
    public PlaceOrderBean.AddressBean mAddressEntity;
}
