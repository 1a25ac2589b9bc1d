/*
 * Has no fields, and its empty constructor matches the default.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class ProductOrderCloseEvent {
    public ProductOrderCloseEvent(){}
}
