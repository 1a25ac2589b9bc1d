/*
 * Holds two public Strings, refundReason and delectrefundReason, with no logic.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class RefundReasonEvent {
public String refundReason;
public String delectrefundReason;
}
