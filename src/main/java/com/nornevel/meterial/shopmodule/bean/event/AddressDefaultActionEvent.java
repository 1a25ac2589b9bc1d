/*
 * Holds a String id and an int position as public mutable fields.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class AddressDefaultActionEvent {
    public String id;
    public int position;
}
