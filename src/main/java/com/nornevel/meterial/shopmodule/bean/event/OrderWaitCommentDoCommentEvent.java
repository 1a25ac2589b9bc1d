/*
 * Pairs an int position with a String sn, both public.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderWaitCommentDoCommentEvent {
    public int position;
    public String sn;
}
