/*
 * Holds a single public int position, which is zero if never assigned.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderAllCancelOrderEvent {
    public int position;
}
