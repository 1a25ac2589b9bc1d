/*
 * Pairs an int position with a String snlist in public fields.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderStatusGoDetailEvent {
    public int position;
    public String snlist;
}
