/*
 * Carries no data, and its empty constructor does nothing beyond the default.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderDetailsFinishEvent {
    public OrderDetailsFinishEvent(){}
}
