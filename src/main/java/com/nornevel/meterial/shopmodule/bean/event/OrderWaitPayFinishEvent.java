/*
 * Has no fields, and its explicit constructor adds nothing to the default.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderWaitPayFinishEvent {
    public OrderWaitPayFinishEvent(){}
}
