/*
 * Holds one public String orderSn and nothing else.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class RemindOrderStatusActionEvent {
    public String orderSn;
}
