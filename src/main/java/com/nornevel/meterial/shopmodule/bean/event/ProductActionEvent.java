/*
 * Holds two public ints, position and flag, with no logic.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class ProductActionEvent {
    public int position;
    public int flag;
}
