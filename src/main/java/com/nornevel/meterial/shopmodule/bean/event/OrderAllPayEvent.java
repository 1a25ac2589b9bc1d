/*
 * Holds a single public int position with no behavior.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderAllPayEvent {
    public int position;
}
