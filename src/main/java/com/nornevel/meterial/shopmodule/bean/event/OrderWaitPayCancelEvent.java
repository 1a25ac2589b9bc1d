/*
 * Holds a single public int position with no methods.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderWaitPayCancelEvent {
    public int position;
}
