/*
 * Has no fields, so an instance signals only through its type.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderAllRefreshEvent {
    public OrderAllRefreshEvent(){
    }
}
