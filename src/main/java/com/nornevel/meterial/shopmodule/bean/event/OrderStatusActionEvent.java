/*
 * Holds int flag, String sn, int position, int payLocalRepair and String total, all public.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderStatusActionEvent {
    public int flag;
    public String sn;
    public int position;
    public int payLocalRepair;
    public String total;
}
