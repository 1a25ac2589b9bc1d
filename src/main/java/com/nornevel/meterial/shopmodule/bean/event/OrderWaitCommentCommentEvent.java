/*
 * Holds a single public int position as its only field.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderWaitCommentCommentEvent {
    public int position;
}
