/*
 * Carries no fields, and its constructor is empty.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderWaitSignRefreshEvent {
    public OrderWaitSignRefreshEvent(){}
}
