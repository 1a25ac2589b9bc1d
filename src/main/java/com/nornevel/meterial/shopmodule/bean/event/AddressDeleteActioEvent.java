/*
 * Holds a String id and an int position in public fields, with no behavior.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class AddressDeleteActioEvent {
    public String id;
    public int position;
}
