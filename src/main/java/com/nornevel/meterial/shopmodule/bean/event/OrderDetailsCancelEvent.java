/*
 * Holds one public int position, with no accessors or logic.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderDetailsCancelEvent {
    public int position;
}
