/*
 * Has no fields, and its explicit empty constructor matches the default one.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class CartUpdateEvent {
    public CartUpdateEvent(){
    }
}
