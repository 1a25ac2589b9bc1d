/*
 * Holds a single public int position, which stays zero until assigned.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderDetermineProductEvent {
    public int position;
}
