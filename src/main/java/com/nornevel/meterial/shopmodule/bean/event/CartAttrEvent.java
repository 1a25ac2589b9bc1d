/*
 * Holds an int position and a String id as public fields, with nothing more.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class CartAttrEvent {
    public int position;
    public String id;
}
