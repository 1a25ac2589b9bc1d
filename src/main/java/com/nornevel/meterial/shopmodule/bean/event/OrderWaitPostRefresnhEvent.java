/*
 * Has no fields or logic and conveys meaning purely by its type.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderWaitPostRefresnhEvent {
    public OrderWaitPostRefresnhEvent(){}
}
