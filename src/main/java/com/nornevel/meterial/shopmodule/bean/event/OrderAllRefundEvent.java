/*
 * Holds a single public int position and nothing more.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderAllRefundEvent {
    public int position;
}
