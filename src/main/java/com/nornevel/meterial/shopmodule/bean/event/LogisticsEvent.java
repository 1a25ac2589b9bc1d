/*
 * Holds one public String orderSn with no accessors or logic.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class LogisticsEvent {
    public String orderSn;
}
