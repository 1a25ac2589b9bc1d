/*
 * Holds a single public int position as its only state.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderAllDetermineOrderEvent {
    public int position;
}
