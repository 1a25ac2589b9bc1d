/*
 * Holds a boolean eidt, a String bid and an int position, all public.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class CartEditEventBean {
    public boolean eidt;
    public String bid;
    public int position;
}
