/*
 * Wraps one public String id with no accessors or logic.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class CartProductDetailsEvent {
    public String id;
}
