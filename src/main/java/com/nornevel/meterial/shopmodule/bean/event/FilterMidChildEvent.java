/*
 * Holds a single public int position, which is zero when never assigned.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class FilterMidChildEvent {
    public int position;
}
