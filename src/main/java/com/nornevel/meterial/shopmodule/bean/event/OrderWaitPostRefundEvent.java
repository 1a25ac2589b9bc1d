/*
 * Holds a single public int position, which is zero by default.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderWaitPostRefundEvent {
    public int position;
}
