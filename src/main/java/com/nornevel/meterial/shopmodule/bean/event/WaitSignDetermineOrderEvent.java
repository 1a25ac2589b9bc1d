/*
 * Holds a single public int position and nothing else.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class WaitSignDetermineOrderEvent {
    public int position;
}
