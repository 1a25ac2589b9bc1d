/*
 * Has no fields, so an instance signals only by its type.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class UserAddressEvent {
    public UserAddressEvent(){}
}
