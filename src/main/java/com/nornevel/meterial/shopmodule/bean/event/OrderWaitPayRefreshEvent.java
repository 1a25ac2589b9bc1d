/*
 * Carries no data, so only the type of an instance matters.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderWaitPayRefreshEvent {
    public OrderWaitPayRefreshEvent(){}
}
