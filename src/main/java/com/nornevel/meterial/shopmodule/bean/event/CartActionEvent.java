/*
 * Holds String id, String action and int position as public fields.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class CartActionEvent {
    public String id;
    public String action;
    public int position;
}
