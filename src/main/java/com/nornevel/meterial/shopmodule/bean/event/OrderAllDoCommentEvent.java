/*
 * Pairs an int position with a String sn, both public fields.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderAllDoCommentEvent {
    public int position;
    public String sn;
}
