/*
 * Holds a String id and an int position in public fields.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class CartDeleteProductEvent {
    public String id;
    public int position;
}
