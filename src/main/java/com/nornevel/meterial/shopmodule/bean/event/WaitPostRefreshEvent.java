/*
 * Has no fields, and its constructor does nothing.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class WaitPostRefreshEvent {
    public WaitPostRefreshEvent(){}
}
